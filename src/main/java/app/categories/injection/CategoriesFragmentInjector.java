/*
 * Lets the dependency graph inject fields into a CategoriesFragment.
 */
package app.categories.injection;

import com.norsavan.affirmations.ui.categories.CategoriesFragment;

public interface CategoriesFragmentInjector {
    void inject(CategoriesFragment categoriesFragment);
}
