/*
 * Shows a confirmation whose whole view and whose Lottie animation lead to the same return step,
 * which pops back to the edit options destination. Screen reporting runs on each resume through
 * the injected currentScreen use case, which must be assigned before onResume.
 */
package com.norsavan.affirmations.ui.editBackground.items.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;
import app.binding.EditBackgroundSavedBinding;
import app.editbackground.injection.EditBackgroundOptionSavedHiltFragment;
import com.norsavan.affirmations.R;
import usecase.result.ResultUseCase;

/**
 * The "saved" confirmation of the text-appearance editor: shown once an edit option is
 * saved; a tap or the end of its animation returns to the edit options.
 */
public final class EditBackgroundOptionSavedDialogFragment extends EditBackgroundOptionSavedHiltFragment<EditBackgroundSavedBinding> {

    /**
     * Assigned by EditBackgroundOptionFieldInjector, so it cannot be private.
     */
    public SetCurrentScreenUseCase currentScreen;

    @Override
    public EditBackgroundSavedBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return EditBackgroundSavedBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onResume() {
        super.onResume();
        ResultUseCase.invoke$default(currentScreen,
                new SetCurrentScreenUseCase.Params("Edit background saved dialog", EditBackgroundOptionSavedDialogFragment.class.getSimpleName()),
                LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditBackgroundSavedBinding binding = getBinding();
        // A tap anywhere on the root returns early, without waiting for the animation.
        binding.getRoot().setOnClickListener(v -> backToOptions());
        // The end of the animation also returns; if a tap has already returned, this second call
        // reaches the guard below.
        binding.lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                backToOptions();
            }
        });
    }

    private void backToOptions() {
        // Skips the pop once the fragment is no longer added, so a late animation end after a tap
        // has closed the dialog does nothing.
        if (isAdded()) {
            y0.d_2.a(this).popBackStack(R.id.editBackgroundOptionsFragment, false);
        }
    }
}
