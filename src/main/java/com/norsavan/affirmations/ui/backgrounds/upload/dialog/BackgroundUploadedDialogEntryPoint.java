package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

/**
 * Injector for {@link BackgroundUploadedDialogFragment}, reached through the fragment's component.
 */
public interface BackgroundUploadedDialogEntryPoint {
    /**
     * Called once per instance from HiltFragmentBase.injectIfNeeded.
     */
    void inject(BackgroundUploadedDialogFragment fragment);
}
