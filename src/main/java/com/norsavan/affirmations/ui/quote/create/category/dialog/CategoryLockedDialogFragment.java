/*
 * Shows a dialog with a close icon and a subscribe button, and reports its screen to analytics
 * when started. onViewCreated installs a back-key listener and then the click listeners. Close and
 * back both pop the navigation stack once through navigateBack. Subscribe pops the dialog and then
 * posts the fragment result "dialog_category_locked" with "subscribe" set to true on the
 * activity's fragment manager. setCurrentScreen must be assigned before onStart, because
 * getSetCurrentScreen throws while it is null.
 */
package com.norsavan.affirmations.ui.quote.create.category.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;

import app.binding.CategoryLockedDialogBinding;


import common.BaseBindingDialogFragment;

import domain.ParamsUseCase;

import navhost.FragmentNavigation;

import kotlin.internal.obf.TuplesKt;

public final class CategoryLockedDialogFragment extends BaseBindingDialogFragment<CategoryLockedDialogBinding> {
    /**
     * Nothing in this class assigns this field. It has to be set from outside before onStart reads
     * it through getSetCurrentScreen.
     */
    public SetCurrentScreenUseCase setCurrentScreen;

    // Accessor used by the dialog's key listener
    public static final void access$navigateBack(CategoryLockedDialogFragment categoryLockedDialogFragment) {
        categoryLockedDialogFragment.navigateBack();
    }

    /**
     * Runs from onViewCreated, after the binding exists. Each listener hands this fragment to a
     * static handler.
     */
    private final void setupClickListeners() {
        CategoryLockedDialogBinding binding = getBinding();
        final CategoryLockedDialogFragment categoryLockedDialogFragment = this;
        binding.imageViewCloseDialog.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CategoryLockedDialogFragment.onCloseClick(categoryLockedDialogFragment, view);
            }
        });
        binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CategoryLockedDialogFragment.onSubscribeClick(categoryLockedDialogFragment, view);
            }
        });
    }

    private static final void onCloseClick(CategoryLockedDialogFragment categoryLockedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(categoryLockedDialogFragment, "this$0");
        categoryLockedDialogFragment.navigateBack();
    }

    /**
     * The pop comes first, then the result is set. The result goes to the activity's support
     * fragment manager, so listeners registered there receive it. If getActivity() returns null,
     * the dialog is still popped but no result is sent.
     */
    private static final void onSubscribeClick(CategoryLockedDialogFragment categoryLockedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(categoryLockedDialogFragment, "this$0");
        FragmentNavigation.findNavController(categoryLockedDialogFragment).navigateUp();
        FragmentActivity activity = categoryLockedDialogFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // The bundle holds one entry, "subscribe" → true, under the request key
                // "dialog_category_locked".
                supportFragmentManager.setFragmentResult("dialog_category_locked", BundleKt.bundleOf(TuplesKt.to("subscribe", Boolean.TRUE)));
            }
        }
    }

    private final void navigateBack() {
        FragmentNavigation.findNavController(this).navigateUp();
    }

    @Override
    public CategoryLockedDialogBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CategoryLockedDialogBinding inflate = CategoryLockedDialogBinding.inflate(layoutInflater, viewGroup, attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, attachToParent)");
        return inflate;
    }

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null. The trailing
     * return is never reached.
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
        String simpleName = CategoryLockedDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Sends the screen name "CategoryLockedDialog" with the class's simple name, launched in
        // the fragment's lifecycle scope. The mask 12 sets bits 4 and 8, which mark the third and
        // fourth arguments as omitted, so their defaults replace the two nulls.
        ParamsUseCase.invoke$default(getSetCurrentScreen(), new SetCurrentScreenUseCase.Params("CategoryLockedDialog", simpleName), LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getDialog() can be null, and then no back-key handling is installed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // 4 is the back key, 0 the key-down action
                    if (keyCode != 4 || keyEvent.getAction() != 0) {
                        return false;
                    }
                    CategoryLockedDialogFragment.access$navigateBack(CategoryLockedDialogFragment.this);
                    // Returning true consumes the event, so the dialog's own back handling does
                    // not also run.
                    return true;
                }
            });
        }
        setupClickListeners();
    }
}
