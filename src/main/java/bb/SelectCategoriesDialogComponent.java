/*
 * Dagger injection entry point that SelectCategoriesDialogFragmentBase casts its component to.
 */
package bb;

import com.norsavan.affirmations.ui.categories.dialog.SelectCategoriesDialogFragment;

public interface SelectCategoriesDialogComponent {
    public abstract void inject(SelectCategoriesDialogFragment fragment);
}
