/*
 * Shows a dialog whose button and back key both navigate, through BottomNavKt.navigate, to the
 * destination built by MoreDialogDirections.actionToMore. onViewCreated puts a key listener on the
 * backing Dialog and a click listener on buttonGotIt. onResume reports the screen through
 * screenTracker each time the dialog resumes. screenTracker must be assigned before the first
 * onResume, because getScreenTracker throws while it is still null.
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

import app.binding.DialogEnjoyRemindersBinding;

import app.ui.extensions.BottomNavKt;


import app.analytics.SetCurrentScreenUseCase;

import usecase.result.ResultUseCase;

import ui.troubleshooting.inject.EnjoyRemindersTalroTo;

public final class EnjoyRemindersDialogFragment extends EnjoyRemindersTalroTo<DialogEnjoyRemindersBinding> {

    /**
     * Public and assigned from outside this class; the code reads it only through
     * getScreenTracker, which rejects null.
     */
    public SetCurrentScreenUseCase screenTracker;

    private final void navigateAway() {
        BottomNavKt.navigate(y0.d_2.a(this), MoreDialogDirections.Companion.actionToMore());
    }

    private static final void onContinueClicked(EnjoyRemindersDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomNavKt.navigate(y0.d_2.a(this$0), MoreDialogDirections.Companion.actionToMore());
    }

    /**
     * Entry point for the key listener; it leads to the same destination as the button, so back
     * and the button cannot end up on different screens.
     */
    public static final void onBackKeyPressed(EnjoyRemindersDialogFragment fragment) {
        fragment.navigateAway();
    }

    @Override
    public void onResume() {
        super.onResume();
        String className = EnjoyRemindersDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className, "this.javaClass.simpleName");
        // Runs on every resume, so the screen is reported again each time the dialog comes back to
        // the foreground, not only on first display. The fragment's lifecycle scope is handed to
        // the use case together with the screen name and the class's simple name.
        ResultUseCase.invoke$default(
                this.getScreenTracker(),
                new SetCurrentScreenUseCase.Params("EnjoyRemindersDialog", className),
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
        // When getDialog returns null, no key listener is installed and this code does nothing
        // about the back key.
        if(currentDialog != null) {
            currentDialog.setOnKeyListener(
                    new DialogInterface.OnKeyListener() {

                        @Override
                        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            boolean handled = false;
                            // Key code 4 is KeyEvent.KEYCODE_BACK and action 0 is ACTION_DOWN.
                            // Matching only the down event makes one press navigate once, since
                            // the up event of the same press also carries key code 4. Returning
                            // true consumes the down event.
                            if (keyCode == 4 && event.getAction() == 0) {
                                EnjoyRemindersDialogFragment.onBackKeyPressed(EnjoyRemindersDialogFragment.this);

                                handled = true;
                            }

                            return handled;
                        }
                    }
            );
        }

        ((DialogEnjoyRemindersBinding)this.getBinding()).buttonGotIt.setOnClickListener(
                clicked -> onContinueClicked(this, clicked)
        );
    }

    @Override
    public DialogEnjoyRemindersBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogEnjoyRemindersBinding binding = DialogEnjoyRemindersBinding.inflate(inflater, container, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, attachToParent)");
        return binding;
    }

    public final SetCurrentScreenUseCase getScreenTracker() {
        SetCurrentScreenUseCase screenTracker = this.screenTracker;
        if (screenTracker != null) {
            return screenTracker;
        } else {
            // throwUninitializedPropertyAccessException always throws, so the null return after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
            return null;
        }
    }
}
