package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

/**
 * Injector for {@link UploadBackgroundDialog}, reached through the dialog's component.
 */
public interface UploadBackgroundDialogEntryPoint {
    /**
     * Called once per instance from HiltBottomSheetBase.injectIfNeeded.
     */
    void inject(UploadBackgroundDialog fragment);
}
