/*
 * Component contract through which a SelectCategoryFragment receives its dependencies.
 */
package sc;

import com.norsavan.affirmations.ui.quote.create.category.SelectCategoryFragment;

public interface SelectCategoryFragmentInjector {
   void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment);
}
