/*
 * Offers a bottom sheet with three buttons: pick an image through the gallery launcher, pick one
 * through the file launcher with a fixed list of image types, or cancel. Each view creation
 * registers both launchers and onDestroyView unregisters them, so the pickers can only start while
 * the view exists. A result from either launcher is turned into a string and passed to
 * actionToFragmentUploadBackground. Cancel and the back key both navigate up, and every resume
 * reports the dialog as the current screen.
 */
package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;
import app.binding.DialogUploadBackgroundBinding;
import app.ui.extensions.BottomNavKt;
import usecase.result.ResultUseCase;

public final class UploadBackgroundDialog extends HiltBottomSheetBase {

    /**
     * Public for UploadBackgroundDialogFieldInjector; filled during onAttach, before any resume.
     */
    public SetCurrentScreenUseCase currentScreen;

    private DialogUploadBackgroundBinding binding;

    /**
     * Both launchers stay null until onCreateView; the launch methods and onDestroyView treat null
     * as an uninitialized property and throw.
     */
    private ActivityResultLauncher<String[]> storeImageLauncher;
    private ActivityResultLauncher<String> galleryImageLauncher;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        UploadBackgroundDialog this$0 = this;

        // Registration happens on every view creation and is matched by the unregister calls in
        // onDestroyView; the two callbacks differ only in which launcher delivers the Uri.
        ActivityResultLauncher<String[]> storeLauncher =
                registerForActivityResult(new e.c_2(), uri ->
                        onStoreImageSelected(this$0, uri));
        this.storeImageLauncher = storeLauncher;

        ActivityResultLauncher<String> galleryLauncher =
                registerForActivityResult(new e.b_2(), uri ->
                        onGalleryImageSelected(this$0, uri));
        this.galleryImageLauncher = galleryLauncher;

        DialogUploadBackgroundBinding viewBinding =
                DialogUploadBackgroundBinding.inflate(inflater, container, false);
        this.binding = viewBinding;

        LinearLayoutCompat root = viewBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ActivityResultLauncher<String> galleryLauncher = this.galleryImageLauncher;
        ActivityResultLauncher<String[]> storeLauncher = null;

        if (galleryLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectImageFromGalleryResult");
            galleryLauncher = null;
        }
        // Unregisters the gallery launcher first, then the store launcher; if the gallery launcher
        // is missing, the throw stops before the store launcher is reached.
        galleryLauncher.unregister();

        ActivityResultLauncher<String[]> storeLauncherReal = this.storeImageLauncher;
        if (storeLauncherReal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectImageFromStoreResult");
        } else {
            storeLauncher = storeLauncherReal;
        }

        storeLauncher.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();

        String screenName = UploadBackgroundDialog.class.getSimpleName();

        SetCurrentScreenUseCase.Params params =
                new SetCurrentScreenUseCase.Params("Upload background dialog", screenName);

        // Runs in the lifecycle scope on every resume, so returning to this dialog reports it
        // again with the label and the simple name UploadBackgroundDialog.
        ResultUseCase.invoke$default(
                getCurrentScreen(),
                params,
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                12,
                null
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListeners();
    }

    public final SetCurrentScreenUseCase getCurrentScreen() {
        SetCurrentScreenUseCase useCase = currentScreen;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
        return null;
    }

    private void setupListeners() {
        DialogUploadBackgroundBinding binding = getBinding();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Consumes only the back key's down event and navigates up; key-up and other keys
            // return false and go on to default dialog handling.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                dismissDialog(UploadBackgroundDialog.this);
                return true;
            });
        }

        binding.buttonOpenGallery.setOnClickListener(
                view -> onGalleryButtonClicked(UploadBackgroundDialog.this, view)
        );

        binding.buttonBrowseFiles.setOnClickListener(
                view -> onStoreButtonClicked(UploadBackgroundDialog.this, view)
        );

        binding.buttonCancel.setOnClickListener(
                view -> onCancelClicked(UploadBackgroundDialog.this, view)
        );
    }

    /**
     * Throws IllegalStateException with "Required value was null." if called before onCreateView
     * sets the binding; setupListeners runs from onViewCreated, which comes after that.
     */
    private DialogUploadBackgroundBinding getBinding() {
        DialogUploadBackgroundBinding bindingLocal = binding;
        if (bindingLocal == null) {
            throw new IllegalStateException(
                    "Required value was null.".toString()
            );
        }
        return bindingLocal;
    }

    private static void onStoreImageSelected(UploadBackgroundDialog this$0, Uri uri) {
        // String.valueOf turns a null Uri into the text "null", which is still passed on to
        // navigateToImagePreview.
        this$0.navigateToImagePreview(String.valueOf(uri));
    }

    private static void onGalleryImageSelected(UploadBackgroundDialog this$0, Uri uri) {
        this$0.navigateToImagePreview(String.valueOf(uri));
    }

    private static void onGalleryButtonClicked(UploadBackgroundDialog this$0, View view) {
        this$0.launchGalleryPicker();
    }

    private static void onStoreButtonClicked(UploadBackgroundDialog this$0, View view) {
        this$0.launchStoreImagePicker();
    }

    private static void onCancelClicked(UploadBackgroundDialog this$0, View view) {
        this$0.navigateUp();
    }

    private void navigateToImagePreview(String imageUri) {
        // The string becomes the argument of actionToFragmentUploadBackground, so the next screen
        // receives the picked URI as text.
        BottomNavKt.navigate(y0.d_2.a(this),
                UploadBackgroundDialogDirections.Companion.actionToFragmentUploadBackground(String.valueOf(imageUri)));
    }

    private void launchStoreImagePicker() {
        ActivityResultLauncher<String[]> storeLauncher = this.storeImageLauncher;
        if (storeLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectImageFromStoreResult");
            storeLauncher = null;
        }
        String[] mimeTypes = new String[] {
                "image/jpg",
                "image/jpeg",
                "image/png"
        };
        storeLauncher.launch(mimeTypes);
    }

    private void launchGalleryPicker() {
        ActivityResultLauncher<String> galleryLauncher = this.galleryImageLauncher;
        if (galleryLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectImageFromGalleryResult");
            galleryLauncher = null;
        }

        galleryLauncher.launch("image/*");
    }

    private void navigateUp() {
        y0.d_2.a(this).navigateUp();
    }

    /**
     * Public static so the key listener can reach it; it does the same as the cancel button.
     */
    public static void dismissDialog(UploadBackgroundDialog this$0) {
        this$0.navigateUp();
    }
}
