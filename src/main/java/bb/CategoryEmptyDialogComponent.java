/*
 * Dagger injection entry point that CategoryEmptyDialogFragmentBase casts its component to.
 */
package bb;

import com.norsavan.affirmations.ui.categories.dialog.CategoryEmptyDialogFragment;

public interface CategoryEmptyDialogComponent {
    public abstract void inject(CategoryEmptyDialogFragment fragment);
}
