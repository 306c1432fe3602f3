/*
 * Shows a dialog with two exits: the close icon and the back key both call navigateUp on the
 * object d_2.a returns for this fragment, while the subscribe button hands a subscription action
 * to BottomNavKt.navigate. onViewCreated installs the back-key listener on the hosting dialog,
 * when there is one, and then the two click listeners. onResume reports the screen to analytics
 * under the label QuoteLimitReached each time the fragment resumes.
 */
package com.norsavan.affirmations.ui.quote.list.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;

import basedialog.BaseDialogFragment;

import app.binding.DialogQuotesLimitReachedBinding;

import app.ui.extensions.BottomNavKt;

import usecase.ParamsUseCase;

import androidx.navigation.NavDirections;

import y0.d_2;

public final class QuotesLimitReachedDialogFragment extends BaseDialogFragment<DialogQuotesLimitReachedBinding> {
    /**
     * Public so it can be assigned from outside the class; nothing here sets it, and onResume
     * reads it through getCurrentScreen.
     */
    public SetCurrentScreenUseCase currentScreen;

    /**
     * Reached only from the subscribe button; the action comes from the generated directions and
     * is passed, with the object d_2.a returns, to BottomNavKt.navigate.
     */
    private final void openSubscription() {
        NavDirections action = SubscriptionDialogDirections.Companion.actionToSubscriptionFragment();
        BottomNavKt.navigate(d_2.a(this), action);
    }

    /**
     * Static bridge used by the anonymous key listener, so a back press ends in the same
     * navigateUp call as the close icon.
     */
    public static final void handleBackPress(final QuotesLimitReachedDialogFragment quotesLimitReachedDialogFragment) {
        quotesLimitReachedDialogFragment.navigateBack();
    }

    private final void navigateBack() {
        d_2.a(this).navigateUp();
    }

    private final void setupClickListeners() {
        DialogQuotesLimitReachedBinding dialogQuotesLimitReachedBinding = getBinding();

        // Both lambdas hand this fragment to static handlers and ignore the clicked view.
        dialogQuotesLimitReachedBinding.imageViewCloseDialog.setOnClickListener(view -> {onCloseClick(this, view);});
        dialogQuotesLimitReachedBinding.buttonSubscribe.setOnClickListener(view -> {onUpgradeClick(this, view);});
    }

    private static final void onCloseClick(final QuotesLimitReachedDialogFragment quotesLimitReachedDialogFragment, final View view) {
        d_2.a(quotesLimitReachedDialogFragment).navigateUp();
    }

    private static final void onUpgradeClick(final QuotesLimitReachedDialogFragment quotesLimitReachedDialogFragment, final View view) {
        quotesLimitReachedDialogFragment.openSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class's simple name is sent alongside the fixed label, so every resume reports the
        // same pair.
        String simpleName = QuotesLimitReachedDialogFragment.class.getSimpleName();
        SetCurrentScreenUseCase.Params params = new SetCurrentScreenUseCase.Params("QuoteLimitReached", simpleName);
        // Mask 12: the third and fourth arguments take their default values
        ParamsUseCase.invoke$default(getCurrentScreen(), params, LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();

        // When getDialog() yields no dialog, no back-key listener is set, but the click listeners below
        // are still installed.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    boolean result;
                    // Only the down event of the back key is taken; its up event and all other
                    // keys return false and keep the dialog's own handling, so one press navigates
                    // up once rather than twice.
                    if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }

                    QuotesLimitReachedDialogFragment.handleBackPress(QuotesLimitReachedDialogFragment.this);

                    // Returning true consumes the down event so the dialog does not also act on
                    // it.
                    result = true;

                    return result;
                }
            });
        }

        setupClickListeners();
    }

    @Override
    public DialogQuotesLimitReachedBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // The arguments pass straight to the generated inflate, where z is the attach-to-parent
        // flag.
        return DialogQuotesLimitReachedBinding.inflate(layoutInflater, viewGroup, z);
    }

    /**
     * Returns the injected field, or null if it was never assigned before onResume runs.
     */
    public final SetCurrentScreenUseCase getCurrentScreen() {
        SetCurrentScreenUseCase setCurrentScreenUseCase = this.currentScreen;
        if (setCurrentScreenUseCase != null) {
            return setCurrentScreenUseCase;
        }

        return null;
    }
}
