/*
 * Shows a dialog with a close icon and a subscribe button: close calls navigateUp on the object
 * d_2.a returns for this fragment, and subscribe passes a subscription action to
 * BottomNavKt.navigate. The click listeners are attached in onViewCreated, and onResume reports
 * the screen to analytics under the label NotificationsLimitReachedDialog each time the fragment
 * resumes. No key listener is set, so the back key is not routed through this class.
 */
package com.norsavan.affirmations.ui.reminders.dialog.limitReached;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;

import binding.DialogRemindersLimitReachedBinding;

import bindingdialog.BaseBindingDialogFragment;

import app.ui.extensions.BottomNavKt;

import usecase.ParamsUseCase;

import androidx.navigation.NavDirections;

import y0.d_2;

public final class RemindersLimitReachedDialogFragment extends BaseBindingDialogFragment<DialogRemindersLimitReachedBinding> {
    /**
     * Assigned from outside the class and read only by getCurrentScreen during onResume.
     */
    public SetCurrentScreenUseCase currentScreen;

    /**
     * Used only by the subscribe button; the action comes from the generated
     * LimitReachedDirections.
     */
    private final void openSubscription() {
        NavDirections action = LimitReachedDirections.Companion.actionToSubscriptionFragment();
        BottomNavKt.navigate(d_2.a(this), action);
    }

    private final void setupClickListeners() {
        // The binding is read after super.onViewCreated, which is where onViewCreated calls this
        // method.
        DialogRemindersLimitReachedBinding dialogRemindersLimitReachedBinding = getBinding();

        dialogRemindersLimitReachedBinding.closeImageView.setOnClickListener(view -> {onCloseClick(this, view);});
        dialogRemindersLimitReachedBinding.subscribeButton.setOnClickListener(view -> {onUpgradeClick(this, view);});
    }

    private static final void onCloseClick(final RemindersLimitReachedDialogFragment remindersLimitReachedDialogFragment, final View view) {
        d_2.a(remindersLimitReachedDialogFragment).navigateUp();
    }

    private static final void onUpgradeClick(final RemindersLimitReachedDialogFragment remindersLimitReachedDialogFragment, final View view) {
        remindersLimitReachedDialogFragment.openSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        String simpleName = RemindersLimitReachedDialogFragment.class.getSimpleName();
        // The fixed label is paired with the class's simple name as the screen parameters.
        SetCurrentScreenUseCase.Params params = new SetCurrentScreenUseCase.Params("NotificationsLimitReachedDialog", simpleName);
        // Mask 12: the third and fourth arguments take their default values
        ParamsUseCase.invoke$default(getCurrentScreen(), params, LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupClickListeners();
    }

    @Override
    public DialogRemindersLimitReachedBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // z is passed through as the attach-to-parent flag of the generated inflate.
        return DialogRemindersLimitReachedBinding.inflate(layoutInflater, viewGroup, z);
    }

    /**
     * Returns the field unchanged, including null when it was never assigned.
     */
    public final SetCurrentScreenUseCase getCurrentScreen() {
        SetCurrentScreenUseCase setCurrentScreenUseCase = this.currentScreen;
        if (setCurrentScreenUseCase != null) {
            return setCurrentScreenUseCase;
        }

        return null;
    }
}
