/*
 * Injection hook: BaseBackgroundLockedDialog casts its component to this type and calls
 * injectDialog.
 */
package app.backgrounds.download;

import com.norsavan.affirmations.ui.backgrounds.select.BackgroundLockedDialog;

public interface BackgroundLockedDialogEntryPoint {
    void injectDialog(BackgroundLockedDialog dialog);
}
