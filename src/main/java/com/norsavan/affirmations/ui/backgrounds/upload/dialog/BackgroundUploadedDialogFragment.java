/*
 * Shows a binding-backed dialog after an upload, reports itself as the current screen on each
 * resume and sends the user back to the backgrounds destination. Injection through
 * HiltFragmentBase fills currentScreen at attach time, so getCurrentScreen must only run after
 * attach, and onResume relies on that lifecycle order. onViewCreated wires three exits: a back-key
 * press, a tap on the root view and the end of the animation. All three converge on
 * navigateToBackgrounds, so changing the destination there changes it for every exit.
 */
package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;
import app.binding.DialogBackgroundUploadedBinding;
import com.norsavan.affirmations.R;
import usecase.result.ResultUseCase;

/**
 * Dialog shown once a background has been uploaded. A tap, the back key or the end
 * of its animation pops back to the backgrounds screen.
 */
public final class BackgroundUploadedDialogFragment extends HiltFragmentBase<DialogBackgroundUploadedBinding> {

    /**
     * Public so BackgroundUploadedDialogFieldInjector can assign it; null until injection runs
     * during onAttach.
     */
    public SetCurrentScreenUseCase currentScreen;

    @Override
    public DialogBackgroundUploadedBinding inflateBinding(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachToRoot
    ) {
        DialogBackgroundUploadedBinding binding =
                DialogBackgroundUploadedBinding.inflate(inflater, container, attachToRoot);
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Params gets the fixed label plus the class simple name, here
        // BackgroundUploadedDialogFragment.
        String screenName = BackgroundUploadedDialogFragment.class.getSimpleName();

        SetCurrentScreenUseCase.Params params =
                new SetCurrentScreenUseCase.Params("Background uploaded dialog", screenName);

        // Runs the report in the fragment's lifecycle scope, so the work is tied to this
        // fragment's lifecycle; it repeats on every resume, not only the first.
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

    /**
     * Returns the injected use case. Before injection it passes "setCurrentScreen" to
     * Intrinsics.throwUninitializedPropertyAccessException and returns null, so callers must run
     * after injection.
     */
    public final SetCurrentScreenUseCase getCurrentScreen() {
        SetCurrentScreenUseCase useCase = currentScreen;
        if (useCase != null) {
            return useCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
        return null;
    }

    private void setupListeners() {
        DialogBackgroundUploadedBinding binding = getBinding();

        // getDialog() may return null. Then only the root tap and the animation end lead away from the
        // dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                // Only the down event of the back key is consumed; other keys and the key-up event
                // return false and go on to the dialog's default handling.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                dismissAndNavigate(BackgroundUploadedDialogFragment.this);
                return true;
            });
        }

        // The tap handler ignores its view argument, so any click that reaches the root navigates.
        binding.getRoot().setOnClickListener(view -> onRootClicked(this, view));

        // Only the end callback acts; the start, repeat and cancel callbacks are left empty.
        binding.lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAndNavigate(BackgroundUploadedDialogFragment.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    private static void onRootClicked(BackgroundUploadedDialogFragment this$0, View view) {
        this$0.navigateToBackgrounds();
    }

    private void navigateToBackgrounds() {
        y0.d_2.a(this).popBackStack(R.id.backgroundsFragment, false);
    }

    /**
     * Public static so the key listener and the animation listener can call it with the fragment
     * as argument; it does the same as a root tap.
     */
    public static void dismissAndNavigate(BackgroundUploadedDialogFragment this$0) {
        this$0.navigateToBackgrounds();
    }
}
