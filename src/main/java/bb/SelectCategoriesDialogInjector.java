/*
 * Static member-injection helpers that assign the screen-tracking use case and the hint-dismissal
 * use case directly into the select-categories dialog fragment's fields.
 */
package bb;

import com.norsavan.affirmations.ui.categories.dialog.SelectCategoriesDialogFragment;

import usecases.SetDontShowSelectCategoryHintDialogUseCase;
import app.analytics.SetCurrentScreenUseCase;

public final class SelectCategoriesDialogInjector {
    public static void injectFactory(
        SelectCategoriesDialogFragment fragment,
        SetCurrentScreenUseCase value
    ) {
        fragment.setCurrentScreenUseCase = value;
    }

    public static void injectListener(
        SelectCategoriesDialogFragment fragment,
        SetDontShowSelectCategoryHintDialogUseCase value
    ) {
        // Overwrites any earlier value. No null check is made.
        fragment.dontShowHintUseCase = value;
    }
}
