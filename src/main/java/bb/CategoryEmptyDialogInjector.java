/*
 * Static member-injection helper that writes a SetCurrentScreenUseCase straight into the
 * fragment's field, with no null check.
 */
package bb;

import com.norsavan.affirmations.ui.categories.dialog.CategoryEmptyDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class CategoryEmptyDialogInjector {
    public static void injectFactory(
        CategoryEmptyDialogFragment fragment,
        SetCurrentScreenUseCase value
    ) {
        fragment.setCurrentScreenUseCase = value;
    }
}
