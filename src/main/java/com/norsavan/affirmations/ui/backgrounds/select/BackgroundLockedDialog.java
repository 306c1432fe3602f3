/*
 * Shows the locked-background dialog and handles its three exits. The close icon and the back key
 * only pop the dialog off the navigation stack. The view-plans button pops it and then navigates
 * to the subscription destination. Navigation goes through a NavController resolved lazily on
 * first use. Each resume reports the screen to analytics through setCurrentScreenUseCase, which
 * must be assigned before onResume runs or an exception is thrown.
 */
package com.norsavan.affirmations.ui.backgrounds.select;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.backgrounds.download.BaseBackgroundLockedDialog;
import app.binding.DialogBackgroundLockedBinding;
import app.ui.extensions.NavigationExtKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

import usecase.result.ResultUseCase;

import app.analytics.SetCurrentScreenUseCase;

/**
 * Dialog shown for a locked background.
 */
public final class BackgroundLockedDialog
        extends BaseBackgroundLockedDialog<DialogBackgroundLockedBinding> {

    /**
     * Public and null until assigned from outside; getSetCurrentScreenUseCase throws while it is
     * still null.
     */
    public SetCurrentScreenUseCase setCurrentScreenUseCase;

    /**
     * Resolved on the first getNavigator() call; NONE mode adds no locking, and every caller here
     * is a UI callback.
     */
    private final Lazy navigator$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavControllerProvider());

    private static final void onCancelClicked(BackgroundLockedDialog this$0, View binding) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissDialog();
    }

    private static final void onActionClicked(BackgroundLockedDialog this$0, View binding) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissDialog();
        // Pops the dialog first, so navigation to the subscription destination starts from the
        // destination beneath the dialog, not from the dialog.
        NavigationExtKt.navigateTo(this$0.getNavigator(), BackgroundsFragmentDirections.Companion.actionToSubscriptionFragment());
    }

    public static final void onBackPressed(BackgroundLockedDialog this$0) {
        this$0.dismissDialog();
    }

    private androidx.navigation.NavController getNavigator() {
        return (androidx.navigation.NavController) navigator$delegate.getValue();
    }

    private void dismissDialog() {
        // navigateUp pops the dialog's destination; all three exits close the dialog this way
        // rather than through dismiss().
        getNavigator().navigateUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        SetCurrentScreenUseCase setCurrentScreenUseCase2 = getSetCurrentScreenUseCase();
        String simpleName = BackgroundLockedDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Reports the screen name "CategoryEmptyDialog" with this class's simple name as the
        // screen class, and does so on every resume, so returning to the dialog logs it again.
        ResultUseCase.invoke$default(setCurrentScreenUseCase2, new SetCurrentScreenUseCase.Params("CategoryEmptyDialog", simpleName), LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupListeners();
    }

    private void setupListeners() {
        DialogBackgroundLockedBinding binding = getBinding();

        Dialog dialog = getDialog();
        // getDialog() can be null, for example when the fragment is not shown as a dialog; then no
        // back-key handling is attached and only the click listeners apply.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    boolean handled;
                    // Only ACTION_DOWN of the back key dismisses, so one press pops the dialog
                    // once; ACTION_UP and all other keys return false and get default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        BackgroundLockedDialog.onBackPressed(BackgroundLockedDialog.this);
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            });
        }

        BackgroundLockedDialog fragment = this;
        binding.imageViewCloseDialog.setOnClickListener(view -> onCancelClicked(fragment, view));
        binding.buttonViewPlans.setOnClickListener(view -> onActionClicked(fragment, view));
    }

    @Override
    public DialogBackgroundLockedBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        DialogBackgroundLockedBinding binding = DialogBackgroundLockedBinding.inflate(inflater, container, attachToParent);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, attachToParent)");
        return binding;
    }

    public final SetCurrentScreenUseCase getSetCurrentScreenUseCase() {

        SetCurrentScreenUseCase setCurrentScreenUseCase = this.setCurrentScreenUseCase;

        if (setCurrentScreenUseCase != null) {

            return setCurrentScreenUseCase;

        }

        // This intrinsic always throws, so the return null below is never reached; its message
        // names the property "setCurrentScreen".
        Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");

        return null;

    }

    final class NavControllerProvider extends n_2<androidx.navigation.NavController> implements Function0<androidx.navigation.NavController> {
        NavControllerProvider() {
            super(0);
        }

        @Override
        public final androidx.navigation.NavController invoke() {
            return y0.d_2.a(BackgroundLockedDialog.this);
        }
    }
}
