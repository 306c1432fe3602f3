/*
 * Shows the dialog that starts troubleshooting: its button navigates with "start_troubleshooting",
 * built by NextScreenDialogRoutes, and the back key navigates with "settings", built by
 * NextScreenDialogLinks, both through BottomNavKt.navigate. onViewCreated attaches the back-key
 * listener to the backing Dialog when present, then the click listener on buttonTroubleshoot.
 * onResume reports "StartTroubleshootingDialog" with the class's simple name on every resume, so
 * screenTracker must already be set by then or getScreenTracker throws.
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

import app.binding.DialogStartTroubleshootingBinding;

import app.ui.extensions.BottomNavKt;


import app.analytics.SetCurrentScreenUseCase;

import usecase.result.ResultUseCase;

import ui.troubleshooting.inject.StartTroubleshootingTalroTo;

public final class StartTroubleshootingDialogFragment extends StartTroubleshootingTalroTo<DialogStartTroubleshootingBinding> {

    /**
     * Set from outside this class; reading it before assignment through getScreenTracker raises
     * UninitializedPropertyAccessException.
     */
    public SetCurrentScreenUseCase screenTracker;

    /**
     * Back-key path only: it leaves with "settings", while the button continues into
     * troubleshooting.
     */
    public static final void onBackKeyPressed(StartTroubleshootingDialogFragment fragment) {
        fragment.navigateToSettings();
    }

    private final void navigateToSettings() {
        BottomNavKt.navigate(
                y0.d_2.a(this),
                NextScreenDialogLinks.Companion.actionToNextScreen("settings")
        );
    }

    /**
     * Uses NextScreenDialogRoutes for the "start_troubleshooting" action, a different builder from
     * the NextScreenDialogLinks used on back.
     */
    private static final void onStartTroubleshootingClicked(StartTroubleshootingDialogFragment this$0, View
    view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomNavKt.navigate(
                y0.d_2.a(this$0),
                NextScreenDialogRoutes.Companion.actionToNextScreen("start_troubleshooting")
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        String className = StartTroubleshootingDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className, "this.javaClass.simpleName");
        // Runs on every resume, so each return to the dialog is reported again; the lifecycle
        // scope of this fragment goes along with the screen parameters.
        ResultUseCase.invoke$default(
                this.getScreenTracker(),
                new SetCurrentScreenUseCase.Params("StartTroubleshootingDialog", className),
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
        // A null Dialog means no key listener, but the button listener is still set below.
        if (currentDialog != null) {
            currentDialog.setOnKeyListener(
                    new DialogInterface.OnKeyListener() {

                        @Override
                        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            boolean handled = false;

                            // 4 is KEYCODE_BACK and 0 is ACTION_DOWN; reacting only to the down
                            // event keeps one press from navigating twice, and returning true
                            // consumes it.
                            if (keyCode == 4 && event.getAction() == 0) {
                                StartTroubleshootingDialogFragment.onBackKeyPressed(
                                        StartTroubleshootingDialogFragment.this
                                );

                                handled = true;
                            }

                            return handled;
                        }
                    }
            );
        }

        ((DialogStartTroubleshootingBinding) this.getBinding()).buttonTroubleshoot.setOnClickListener(
                clicked -> onStartTroubleshootingClicked(this, clicked)
        );
    }

    @Override
    public DialogStartTroubleshootingBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null binding from inflate fails this check with a NullPointerException rather than
        // being returned.
        DialogStartTroubleshootingBinding binding = DialogStartTroubleshootingBinding.inflate(inflater, container, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, attachToParent)");
        return binding;
    }

    public final SetCurrentScreenUseCase getScreenTracker() {
        SetCurrentScreenUseCase screenTracker = this.screenTracker;
        if (screenTracker != null) {
            return screenTracker;
        } else {
            // Always throws, so the null return is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
            return null;
        }
    }
}
