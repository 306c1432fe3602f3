/*
 * Shows a confirmation dialog with a Lottie animation after a quote is saved, then leaves it. The
 * animation ending, a tap on the root view and the back key all lead to navigateAfterSave. That
 * method pops the dialog and picks the next step from the destination beneath the create-quote
 * screen. Arguments are parsed lazily into QuoteCreatedDialogFragmentArgs. getEditMode switches
 * the title to the changes-saved text, and getPendingCategoryId is returned to the categories
 * screen. onStart reports the screen through setCurrentScreen, which must be assigned first.
 */
package com.norsavan.affirmations.ui.quote.create.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.SetCurrentScreenUseCase;

import app.binding.DialogQuoteCreatedBinding;

import collections.Reflection;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.quote.create.QuoteCreateDirections;

import domain.ParamsUseCase;

import app.ui.extensions.BottomNavKt;

import navhost.FragmentNavigation;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import quote.BaseQuoteBindingDialogFragment;
import app.ui.quote.QuoteCreatedDialogFragmentArgs;

import kotlin.internal.obf.TuplesKt;

public final class QuoteCreatedDialogFragment extends BaseQuoteBindingDialogFragment<DialogQuoteCreatedBinding> {
    /**
     * Never assigned in this class. getSetCurrentScreen throws if onStart runs before it is set.
     */
    public SetCurrentScreenUseCase setCurrentScreen;
    /**
     * Despite the name, this holds navigation arguments, not a view model. They are built from the
     * Bundle that ArgumentsProvider returns on first read. Reading them with no arguments set
     * fails with ArgumentsProvider's IllegalStateException.
     */
    private final NavArgsLazy viewModel$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(QuoteCreatedDialogFragmentArgs.class), new ArgumentsProvider(this));

    // Accessor used by the key and animation listeners
    public static final void access$navigateAfterSave(QuoteCreatedDialogFragment quoteCreatedDialogFragment) {
        quoteCreatedDialogFragment.navigateAfterSave();
    }

    /**
     * Returns the lazily built args object. The first call triggers the parse.
     */
    private final QuoteCreatedDialogFragmentArgs getSharedViewModel() {
        return (QuoteCreatedDialogFragmentArgs) this.viewModel$delegate.getValue();
    }

    /**
     * Called from onViewCreated before the title is adjusted. All three exits funnel into
     * navigateAfterSave.
     */
    private final void setupListeners() {
        DialogQuoteCreatedBinding binding = getBinding();
        final QuoteCreatedDialogFragment quoteCreatedDialogFragment = this;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                QuoteCreatedDialogFragment.onRootClick(quoteCreatedDialogFragment, view);
            }
        });
        binding.lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Navigation happens on its own when the animation finishes; no tap is needed.
                QuoteCreatedDialogFragment.access$navigateAfterSave(QuoteCreatedDialogFragment.this);
            }
        });
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With no dialog (getDialog() null), back presses are not routed to navigateAfterSave.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // 4 is the back key, 0 the key-down action
                    if (keyCode != 4 || keyEvent.getAction() != 0) {
                        return false;
                    }
                    QuoteCreatedDialogFragment.access$navigateAfterSave(QuoteCreatedDialogFragment.this);
                    return true;
                }
            });
        }
    }

    private static final void onRootClick(QuoteCreatedDialogFragment quoteCreatedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(quoteCreatedDialogFragment, "this$0");
        quoteCreatedDialogFragment.navigateAfterSave();
    }

    /**
     * The first pop removes this dialog. The entry beneath the create-quote screen then on top
     * decides what happens next. If it is the advanced reminder screen, the stack is popped back to it. If it is the categories list,
     * the new quote's category is passed back first. Anything else, including an empty back stack,
     * gets a second plain pop.
     */
    private final void navigateAfterSave() {
        // Example: with the stack [categories, create-quote, this dialog], the pop leaves
        // [categories, create-quote]. The previous entry is then categories, so its result is sent
        // and popBackToCategoriesFragment runs.
        NavController findNavController = FragmentNavigation.findNavController(this);
        findNavController.navigateUp();
        // The previous entry is read from the same controller after the pop. A null entry or
        // destination leaves destinationId null.
        NavBackStackEntry currentBackStackEntry = findNavController.getPreviousBackStackEntry();
        NavDirections navDirections;
        NavDestination destination = currentBackStackEntry == null ? null : currentBackStackEntry.getDestination();
        Integer destinationId = destination == null ? null : Integer.valueOf(destination.getId());
        // The destination is read after the first pop, beneath the create-quote screen now on top:
        // the screen the quote was started from.
        if (destinationId != null && destinationId.intValue() == R.id.advancedReminderFragment) {
            // The three booleans are passed as they stand to the generated action.
            navDirections = QuoteCreateDirections.Companion.actionToPopBackToAdvancedReminderFragment(false, false, true);
        } else if (destinationId == null || destinationId.intValue() != R.id.nav_categories) {
            // Example: with the stack [home, create-quote, this dialog], this second pop leaves
            // [home]. The return skips the navigate call below.
            findNavController.navigateUp();
            return;
        } else {
            // FragmentKt.setFragmentResult posts on this fragment's parent fragment manager. The
            // bundle holds one entry, "created_quote_category_id_key" → the pending category id,
            // under "categories_fragment_request_key". It is set before the pop-back navigation.
            FragmentKt.setFragmentResult(this, "categories_fragment_request_key", BundleKt.bundleOf(TuplesKt.to("created_quote_category_id_key", getSharedViewModel().getPendingCategoryId())));
            navDirections = QuoteCreateDirections.Companion.popBackToCategoriesFragment();
        }
        // Only the advanced-reminder and categories branches reach this call.
        BottomNavKt.navigate(findNavController, navDirections);
    }

    @Override
    public DialogQuoteCreatedBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogQuoteCreatedBinding inflate = DialogQuoteCreatedBinding.inflate(layoutInflater, viewGroup, attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, attachToParent)");
        return inflate;
    }

    /**
     * Throws Kotlin's uninitialized-property exception while the field is null. The trailing
     * return is unreachable.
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
        String simpleName = QuoteCreatedDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Logs "QuoteCreatedDialog" with the class's simple name in the lifecycle scope. Mask 12
        // marks the third and fourth arguments as omitted, so their defaults apply instead of the
        // nulls.
        ParamsUseCase.invoke$default(getSetCurrentScreen(), new SetCurrentScreenUseCase.Params("QuoteCreatedDialog", simpleName), LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupListeners();
        // Reading the args here is the first access that triggers their parse. When editMode is
        // false, the layout's own title stays.
        if (getSharedViewModel().getEditMode()) {
            getBinding().textViewTitle.setText(getResources().getText(R.string.changes_saved));
        }
    }
}
