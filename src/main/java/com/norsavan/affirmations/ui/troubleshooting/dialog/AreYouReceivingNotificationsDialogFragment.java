/*
 * Dialog that asks whether the user receives notifications and routes the answer through
 * navigation. buttonYes leads to the thank-you dialog and buttonNo to the check-notifications
 * dialog. A key listener sends back-key down events to handleBack rather than closing the dialog.
 * Each resume reports the screen through SetCurrentScreenUseCase on the fragment's lifecycle
 * scope.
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

import app.analytics.SetCurrentScreenUseCase;
import app.binding.DialogAreYouReceivingNotificationsBinding;
import app.ui.extensions.BottomNavKt;


import usecase.result.ResultUseCase;

import navigation.FragmentNavigation;

import ui.troubleshooting.inject.AreYouReceivingNotificationsTalroTo;

public final class AreYouReceivingNotificationsDialogFragment extends AreYouReceivingNotificationsTalroTo<DialogAreYouReceivingNotificationsBinding> {
    /**
     * Must be assigned before onResume; getSetCurrentScreen throws
     * UninitializedPropertyAccessException while it is null.
     */
    public SetCurrentScreenUseCase setCurrentScreen;

    private final void handleBack() {
    }

    /**
     * Bound to buttonYes in onViewCreated, so the yes button opens the thank-you dialog.
     */
    private static final void onDenyClick(AreYouReceivingNotificationsDialogFragment areYouReceivingNotificationsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(areYouReceivingNotificationsDialogFragment, "this$0");
        BottomNavKt.navigate(FragmentNavigation.findNavController(areYouReceivingNotificationsDialogFragment), TroubleshootingDialogDirections.Companion.actionToThankYouForAnswerDialog());
    }

    /**
     * Bound to buttonNo, so the no button opens the check-notifications dialog.
     */
    private static final void onAllowClick(AreYouReceivingNotificationsDialogFragment areYouReceivingNotificationsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(areYouReceivingNotificationsDialogFragment, "this$0");
        BottomNavKt.navigate(FragmentNavigation.findNavController(areYouReceivingNotificationsDialogFragment), TroubleshootingDialogDirections.Companion.actionToCheckNotificationsDialog());
    }

    /**
     * Static bridge called from the key listener on a back-key down event.
     */
    public static final void handleBackKey(AreYouReceivingNotificationsDialogFragment areYouReceivingNotificationsDialogFragment) {
        areYouReceivingNotificationsDialogFragment.handleBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        String simpleName = AreYouReceivingNotificationsDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Launched on the fragment's lifecycleScope, so work still running stops when the fragment
        // is destroyed. The screen is reported under a fixed name plus the class simple name.
        ResultUseCase.invoke$default(getSetCurrentScreen(), new SetCurrentScreenUseCase.Params("AreYouReceivingDialog", simpleName), LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment isn't shown as a dialog, and then no key listener is
        // set.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Consume the back key press instead of dismissing the dialog
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        AreYouReceivingNotificationsDialogFragment.handleBackKey(AreYouReceivingNotificationsDialogFragment.this);
                        return true;
                    }
                    // Returning false leaves every other key, and the back key's up event, to the
                    // dialog's default handling.
                    return false;
                }
            });
        }
        DialogAreYouReceivingNotificationsBinding dialogAreYouReceivingNotificationsBinding = (DialogAreYouReceivingNotificationsBinding) getBinding();
        // Captured so the click lambdas can pass it to the static handlers.
        AreYouReceivingNotificationsDialogFragment fragment = this;
        dialogAreYouReceivingNotificationsBinding.buttonYes.setOnClickListener(clickedView -> onDenyClick(fragment, clickedView));
        dialogAreYouReceivingNotificationsBinding.buttonNo.setOnClickListener(clickedView -> onAllowClick(fragment, clickedView));
    }

    @Override
    public DialogAreYouReceivingNotificationsBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // z is passed straight through as attachToParent, so the layout is added to the container
        // only when it is true.
        DialogAreYouReceivingNotificationsBinding inflate = DialogAreYouReceivingNotificationsBinding.inflate(layoutInflater, viewGroup, z);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, attachToParent)");
        return inflate;
    }

    public final SetCurrentScreenUseCase getSetCurrentScreen() {
        SetCurrentScreenUseCase setCurrentScreenUseCase = this.setCurrentScreen;
        if (setCurrentScreenUseCase != null) {
            return setCurrentScreenUseCase;
        }
        // Throws, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
        return null;
    }
}
