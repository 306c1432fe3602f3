/*
 * Shows the reminder-setup dialog, whose button and back key lead to different places. The button
 * navigates with "set_reminders", built by NextScreenDialogDirections, and the back key navigates
 * with "settings", built by NextScreenDialogLinks; both go through BottomNavKt.navigate.
 * onViewCreated installs the back-key listener on the backing Dialog when one exists, and then the
 * button listener. onResume reports "SetupReminderDialog" on every resume, which needs
 * screenTracker to be set first.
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

import app.binding.SetupReminderDialogBinding;

import app.ui.extensions.BottomNavKt;


import app.analytics.SetCurrentScreenUseCase;

import usecase.result.ResultUseCase;

import ui.troubleshooting.inject.SetupReminderTalroTo;

public final class SetupReminderDialogFragment extends SetupReminderTalroTo<SetupReminderDialogBinding> {

    /**
     * Assigned from outside; getScreenTracker throws UninitializedPropertyAccessException while
     * this is null.
     */
    public SetCurrentScreenUseCase screenTracker;

    /**
     * Called only from the key listener; unlike the button, it leaves the dialog with the
     * "settings" argument.
     */
    public static final void onBackKeyPressed(SetupReminderDialogFragment fragment) {
        fragment.navigateToSettings();
    }

    private final void navigateToSettings() {
        BottomNavKt.navigate(
                y0.d_2.a(this),
                NextScreenDialogLinks.Companion.actionToNextScreen("settings")
        );
    }

    /**
     * The button path builds its action with NextScreenDialogDirections, not the
     * NextScreenDialogLinks used for back, passing "set_reminders".
     */
    private static final void onSetRemindersClicked(SetupReminderDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomNavKt.navigate(
                y0.d_2.a(this$0),
                NextScreenDialogDirections.Companion.actionToNextScreen("set_reminders")
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        String className = SetupReminderDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className, "this.javaClass.simpleName");
        // Repeats on each resume, so returning to this dialog reports the screen again, with the
        // fragment's lifecycle scope passed along.
        ResultUseCase.invoke$default(
                this.getScreenTracker(),
                new SetCurrentScreenUseCase.Params("SetupReminderDialog", className),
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
        // No listener is set when there is no backing Dialog; the button listener below is still
        // attached.
        if (currentDialog != null) {
            currentDialog.setOnKeyListener(
                    new DialogInterface.OnKeyListener() {

                        @Override
                        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            boolean handled = false;
                            // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so each back
                            // press triggers navigation once, on the down event only, and the true
                            // result consumes that event.
                            if (keyCode == 4 && event.getAction() == 0) {
                                SetupReminderDialogFragment.onBackKeyPressed(SetupReminderDialogFragment.this);

                                handled = true;
                            }

                            return handled;
                        }
                    }
            );
        }

        ((SetupReminderDialogBinding) this.getBinding()).buttonSetupReminder.setOnClickListener(
                clicked -> onSetRemindersClicked(this, clicked)
        );
    }

    @Override
    public SetupReminderDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SetupReminderDialogBinding binding = SetupReminderDialogBinding.inflate(inflater, container, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, attachToParent)");
        return binding;
    }

    public final SetCurrentScreenUseCase getScreenTracker() {
        SetCurrentScreenUseCase screenTracker = this.screenTracker;
        if (screenTracker != null) {
            return screenTracker;
        } else {
            // Always throws, which makes the following null return unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
            return null;
        }
    }
}
