/*
 * Injection entry point reached by casting the Hilt fragment's generated component to this type.
 */
package app.editbackground.injection;

import com.norsavan.affirmations.ui.editBackground.items.dialog.EditBackgroundOptionSavedDialogFragment;

public interface EditBackgroundOptionSavedInjector {

    void inject(EditBackgroundOptionSavedDialogFragment dialog);
}
