/*
 * Shows a choice to continue or restart onboarding and reports that choice through the activity's
 * fragment result channel. onViewCreated installs a key listener that swallows the back key and
 * two button listeners. Each button pops the navigation back stack and sets a result under the key
 * dialog_continue_onboarding, carrying a single true flag named continue or start_over. onResume
 * reports the screen to analytics each time the fragment resumes.
 */
package com.norsavan.affirmations.ui.onboarding.dialog;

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
import app.binding.ContinueOnboardingDialogBinding;
import onboarding2.ContinueOnboardingFragmentBase;
import navigation.FragmentNavigation;
import usecase.UseCaseWithParams;

import kotlin.TuplesKt;

public final class ContinueOnboardingDialogFragment extends ContinueOnboardingFragmentBase<ContinueOnboardingDialogBinding> {

    /**
     * Must be assigned before onResume runs, since onResume passes it straight to the use case.
     */
    public SetCurrentScreenUseCase setCurrentScreen;

    /**
     * Static entry point the key listener calls; it only forwards to onBackPressedAction.
     */
    public static final void handleBack(ContinueOnboardingDialogFragment fragment) {
        fragment.onBackPressedAction();
    }

    // Back presses are consumed without closing the dialog.
    private final void onBackPressedAction() {
    }

    @Override
    public void onResume() {
        super.onResume();
        String string = ContinueOnboardingDialogFragment.class.getSimpleName();
        // Reports the fixed screen name ScrollHintDialog, with the class's simple name as the
        // second value.
        SetCurrentScreenUseCase.Params params = new SetCurrentScreenUseCase.Params("ScrollHintDialog", string);
        UseCaseWithParams.invoke$default(this.getSetCurrentScreen(), params, LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() can return null, in which case no key listener is installed.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so only the press of
                    // the back key is matched. Returning true consumes it, so the dialog does not
                    // act on it.
                    if (keyCode == 4 && event.getAction() == 0) {
                        handleBack(ContinueOnboardingDialogFragment.this);
                        handled = true;
                    }

                    return handled;
                }
            });
        }

        ContinueOnboardingDialogBinding binding = this.getBinding();
        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onContinueClicked(ContinueOnboardingDialogFragment.this, v);
            }
        });
        binding.buttonStartOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onStartOverClicked(ContinueOnboardingDialogFragment.this, v);
            }
        });
    }

    @Override
    public ContinueOnboardingDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ContinueOnboardingDialogBinding.inflate(inflater, container, attachToParent);
    }

    public final SetCurrentScreenUseCase getSetCurrentScreen() {
        return this.setCurrentScreen;
    }

    private static final void onContinueClicked(ContinueOnboardingDialogFragment fragment, View it) {
        // Pops the dialog first, then sends the result on the activity's support fragment manager.
        // A listener must therefore be registered on that manager, under the same key, to receive
        // it.
        FragmentNavigation.findNavController(fragment).popBackStack();
        FragmentActivity activity = fragment.getActivity();
        // If the fragment is no longer attached to an activity, the choice is dropped without a
        // result.
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                manager.setFragmentResult("dialog_continue_onboarding", BundleKt.bundleOf(TuplesKt.to("continue", Boolean.TRUE)));
            }
        }

    }

    private static final void onStartOverClicked(ContinueOnboardingDialogFragment fragment, View it) {
        FragmentNavigation.findNavController(fragment).popBackStack();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                // Same flow as onContinueClicked, but the bundle carries start_over instead of
                // continue, so listeners must check which key is present.
                manager.setFragmentResult("dialog_continue_onboarding", BundleKt.bundleOf(TuplesKt.to("start_over", Boolean.TRUE)));
            }
        }

    }

}
