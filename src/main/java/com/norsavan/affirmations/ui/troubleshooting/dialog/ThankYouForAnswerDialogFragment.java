/*
 * Shows a thank-you dialog whose button, buttonGotIt, navigates with "settings", built by
 * NextScreenDialogLinks, through BottomNavKt.navigate. The back key is consumed by the key
 * listener and then handled by an empty method, so back does not navigate. onResume reports the
 * screen name "ThankForAnswerDialog" together with the class's simple name each time the dialog
 * resumes. screenTracker must be assigned before that first onResume.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.DialogThankYouForAnswerBinding;

import app.ui.extensions.BottomNavKt;


import app.analytics.SetCurrentScreenUseCase;

import usecase.result.ResultUseCase;

import ui.troubleshooting.inject.ThankYouForAnswerTalroTo;

public final class ThankYouForAnswerDialogFragment extends ThankYouForAnswerTalroTo<DialogThankYouForAnswerBinding> {

    /**
     * Assigned from outside; getScreenTracker throws while it is null.
     */
    public SetCurrentScreenUseCase screenTracker;

    /**
     * Called by the key listener; the method it delegates to has no body.
     */
    public static final void onBackKeyPressed(ThankYouForAnswerDialogFragment fragment) {
        fragment.handleBackPress();
    }

    /**
     * Has no body, so a back press only gets consumed by the key listener and leaves the dialog
     * showing.
     */
    private final void handleBackPress() {
    }

    /**
     * The only navigating path in this dialog; it goes to the "settings" destination.
     */
    private static final void onSettingsClicked(ThankYouForAnswerDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomNavKt.navigate(
                y0.d_2.a(this$0),
                NextScreenDialogLinks.Companion.actionToNextScreen("settings")
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        String className = ThankYouForAnswerDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className, "this.javaClass.simpleName");
        // The reported screen name "ThankForAnswerDialog" is not the class's simple name
        // "ThankYouForAnswerDialogFragment", which is passed as the second value. This runs on
        // every resume.
        ResultUseCase.invoke$default(
                this.getScreenTracker(),
                new SetCurrentScreenUseCase.Params("ThankForAnswerDialog", className),
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                12,
                null
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog currentDialog = this.getDialog();
        // Without a backing Dialog, no key listener is installed and back is left to whatever
        // handles it by default.
        if (currentDialog != null) {
            currentDialog.setOnKeyListener(
                    new DialogInterface.OnKeyListener() {

                        @Override
                        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            boolean handled = false;
                            // 4 is KEYCODE_BACK and 0 is ACTION_DOWN; returning true for the down
                            // event consumes it even though the handler does nothing.
                            if (keyCode == 4 && event.getAction() == 0) {
                                ThankYouForAnswerDialogFragment.onBackKeyPressed(
                                        ThankYouForAnswerDialogFragment.this
                                );
                                handled = true;
                            }

                            return handled;
                        }
                    }
            );
        }

        ((DialogThankYouForAnswerBinding) this.getBinding()).buttonGotIt.setOnClickListener(
                clicked -> onSettingsClicked(this, clicked)
        );
    }

    @Override
    public DialogThankYouForAnswerBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogThankYouForAnswerBinding binding = DialogThankYouForAnswerBinding.inflate(inflater, container, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, attachToParent)");
        return binding;
    }

    public final SetCurrentScreenUseCase getScreenTracker() {
        SetCurrentScreenUseCase screenTracker = this.screenTracker;
        if (screenTracker != null) {
            return screenTracker;
        } else {
            // Always throws, so the null return after it is unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
            return null;
        }
    }
}
