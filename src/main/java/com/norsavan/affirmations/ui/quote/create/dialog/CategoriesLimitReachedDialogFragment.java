/*
 * Shows a dialog with a close icon and a subscribe button, and reports its screen to analytics
 * when started. onViewCreated first installs a back-key listener, then the click listeners. Close
 * and back each pop the navigation stack once. Subscribe does not pop this dialog: it navigates
 * forward with the direction from CreateQuoteDirections.Companion.actionToSubscription.
 * setCurrentScreen must be assigned before onStart, or getSetCurrentScreen throws.
 */
package com.norsavan.affirmations.ui.quote.create.dialog;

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

import app.binding.DialogCategoriesLimitReachedBinding;


import domain.ParamsUseCase;

import app.ui.extensions.BottomNavKt;

import navhost.FragmentNavigation;

import androidx.navigation.NavDirections;

import quote.BaseQuoteDialogFragment;

public final class CategoriesLimitReachedDialogFragment extends BaseQuoteDialogFragment<DialogCategoriesLimitReachedBinding> {
    /**
     * No code here assigns this field. It must be set externally before onStart reads it through
     * getSetCurrentScreen.
     */
    public SetCurrentScreenUseCase setCurrentScreen;

    // Accessor used by the dialog's key listener
    public static final void access$navigateBack(CategoriesLimitReachedDialogFragment categoriesLimitReachedDialogFragment) {
        categoriesLimitReachedDialogFragment.navigateBack();
    }

    /**
     * Called at the end of onViewCreated, once the binding exists. Both listeners delegate to
     * static handlers that receive this fragment.
     */
    private final void setupClickListeners() {
        DialogCategoriesLimitReachedBinding binding = getBinding();
        final CategoriesLimitReachedDialogFragment categoriesLimitReachedDialogFragment = this;
        binding.imageViewCloseDialog.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CategoriesLimitReachedDialogFragment.onCloseClick(categoriesLimitReachedDialogFragment, view);
            }
        });
        binding.buttonSubscribe.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CategoriesLimitReachedDialogFragment.onSubscribeClick(categoriesLimitReachedDialogFragment, view);
            }
        });
    }

    /**
     * Pops the stack directly rather than calling navigateBack, with the same single navigateUp.
     */
    private static final void onCloseClick(CategoriesLimitReachedDialogFragment categoriesLimitReachedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(categoriesLimitReachedDialogFragment, "this$0");
        FragmentNavigation.findNavController(categoriesLimitReachedDialogFragment).navigateUp();
    }

    /**
     * Unlike close, this leaves the dialog on the stack and navigates from the current
     * destination.
     */
    private static final void onSubscribeClick(CategoriesLimitReachedDialogFragment categoriesLimitReachedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(categoriesLimitReachedDialogFragment, "this$0");
        categoriesLimitReachedDialogFragment.navigateToCategories();
    }

    private final void navigateToCategories() {
        // The direction comes from actionToSubscription. It is passed with this fragment's nav
        // controller to BottomNavKt.navigate.
        NavDirections actionToCategories = CreateQuoteDirections.Companion.actionToSubscription();
        BottomNavKt.navigate(FragmentNavigation.findNavController(this), actionToCategories);
    }

    private final void navigateBack() {
        FragmentNavigation.findNavController(this).navigateUp();
    }

    @Override
    public DialogCategoriesLimitReachedBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogCategoriesLimitReachedBinding inflate = DialogCategoriesLimitReachedBinding.inflate(layoutInflater, viewGroup, attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, attachToParent)");
        return inflate;
    }

    /**
     * Throws the uninitialized-property exception while the field is null. The return null after
     * it is unreachable.
     */
    public final SetCurrentScreenUseCase getSetCurrentScreen() {
        SetCurrentScreenUseCase setCurrentScreenUseCase = this.setCurrentScreen;
        if (setCurrentScreenUseCase != null) {
            return setCurrentScreenUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        String simpleName = CategoriesLimitReachedDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Logs "CategoriesLimitReached" and the class's simple name in the lifecycle scope. Mask
        // 12 marks the third and fourth arguments as omitted, so defaults replace the passed
        // nulls.
        ParamsUseCase.invoke$default(getSetCurrentScreen(), new SetCurrentScreenUseCase.Params("CategoriesLimitReached", simpleName), LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With no dialog, for example when getDialog() returns null, the back-key listener is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // 4 is the back key, 0 the key-down action
                    if (keyCode != 4 || keyEvent.getAction() != 0) {
                        return false;
                    }
                    CategoriesLimitReachedDialogFragment.access$navigateBack(CategoriesLimitReachedDialogFragment.this);
                    // Consuming the event stops the dialog from also handling back on its own.
                    return true;
                }
            });
        }
        setupClickListeners();
    }
}
