/*
 * Dialog that checks whether reminders are set and navigates on the answer. onViewCreated observes
 * getAreNotificationsSetResult and then calls areRemindersSet on a
 * ReminderTroubleshootingViewModel kept in this dialog's own store. Per unhandled event, Loading
 * with data navigates, and Error or data-less Loading shows a toast; both cancel the loading
 * animation. Success starts the animation, and any other status is ignored. The back key is
 * consumed by a key listener, and each resume reports the screen for analytics.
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
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.analytics.SetCurrentScreenUseCase;
import app.binding.CheckNotificationsDialogBinding;
import app.ui.extensions.AnimationUtils;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;

import collections.Reflection;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;
import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel;

import kotlin.Unit;

import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.LazyValue;

import ui.troubleshooting.inject.CheckNotificationsTalroTo;

import usecase.result.ResultUseCase;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import navigation.FragmentNavigation;

public final class CheckNotificationsDialogFragment extends CheckNotificationsTalroTo<CheckNotificationsDialogBinding> {
    /**
     * Must be assigned before onResume; read through getSetCurrentScreen, which throws while it is
     * null.
     */
    public SetCurrentScreenUseCase setCurrentScreen;
    /**
     * Lazy view model, resolved on the first getViewModel call in onViewCreated.
     */
    private final kotlin.Lazy viewModelLazy;

    public CheckNotificationsDialogFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner chain resolves to this dialog, so the view model lives in the dialog's own
        // ViewModelStore. It is a separate instance from the one ReminderTroubleshootingFragment
        // holds.
        LazyValue lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderTroubleshootingViewModel.class), new StoreProvider(lazy), new ExtrasProvider(null, lazy), new FactoryProvider(this, lazy));
    }

    private final void startLoadingAnimation() {
        // The animation only starts while hasBinding reports a binding.
        if (hasBinding()) {
            ((CheckNotificationsDialogBinding) getBinding()).imageViewLoading.startAnimation(AnimationUtils.getLoadingAnimation());
        }
    }

    /**
     * Called after navigation, a toast for missing data or an Error, to stop the loading
     * animation.
     */
    public static final void onResultHandled(CheckNotificationsDialogFragment checkNotificationsDialogFragment) {
        checkNotificationsDialogFragment.cancelAnimation();
    }

    /**
     * Called for the Success status, which in this flow starts the loading animation.
     */
    public static final void onLoadingState(CheckNotificationsDialogFragment checkNotificationsDialogFragment) {
        checkNotificationsDialogFragment.startLoadingAnimation();
    }

    private final void observeResults() {
        CheckNotificationsDialogFragment checkNotificationsDialogFragment = this;
        // Observed with the view lifecycle owner, so observation ends with the view. Events whose
        // getContentIfNotHandled returns null are skipped.
        getViewModel().getAreNotificationsSetResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                handleEvent((UiEvent) obj);
            }

            public final void handleEvent(UiEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                Resource resource = (Resource) event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    // The answer arrives as Loading with data (UiSuccessEvent); the pending state
                    // before it as Success without data (UiEmptyEvent).
                    boolean isSuccess = Intrinsics.areEqual(status, Status.Loading.INSTANCE);
                    // Toast text defaults to empty and is replaced by the resource message when
                    // one exists.
                    String message = "";
                    if (isSuccess) {
                        Object data = resource.getData();
                        Unit result;
                        if (data != null) {
                            NavController navController;
                            NavDirections directions;
                            // Data is cast to Boolean: true leads to remindersSetAction and false
                            // to remindersNotSetAction, and a non-Boolean value fails with
                            // ClassCastException.
                            if ((Boolean) data) {
                                navController = FragmentNavigation.findNavController(checkNotificationsDialogFragment);
                                directions = CheckNotificationsDirections.Companion.remindersSetAction();
                            } else {
                                navController = FragmentNavigation.findNavController(checkNotificationsDialogFragment);
                                directions = CheckNotificationsDirections.Companion.remindersNotSetAction();
                            }
                            BottomNavKt.navigate(navController, directions);
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        // A successful result without data is reported like an error
                        if (result == null) {
                            String resourceMessage = resource.getMessage();
                            if (resourceMessage != null) {
                                message = resourceMessage;
                            }
                            resource.getException();
                            FragmentKt.showToastMessage((Fragment) checkNotificationsDialogFragment, message);
                        }
                    } else {
                        // Success returns before onResultHandled, so the animation it starts keeps
                        // running. Every status other than Loading, Error and Success returns with
                        // no effect.
                        if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                                CheckNotificationsDialogFragment.onLoadingState(CheckNotificationsDialogFragment.this);
                            }
                            return;
                        }
                        // Error shows its message as a toast, then falls through to
                        // onResultHandled to stop the animation.
                        String resourceMessage = resource.getMessage();
                        if (resourceMessage != null) {
                            message = resourceMessage;
                        }
                        resource.getException();
                        FragmentKt.showToastMessage((Fragment) checkNotificationsDialogFragment, message);
                    }
                    // Reached after navigation, a data-less Loading or an Error, and never after
                    // Success or an unknown status.
                    CheckNotificationsDialogFragment.onResultHandled(checkNotificationsDialogFragment);
                }
            }
        });
    }

    private final ReminderTroubleshootingViewModel getViewModel() {
        return (ReminderTroubleshootingViewModel) this.viewModelLazy.getValue();
    }

    private final void cancelAnimation() {
        // getAnimation returns null when nothing was started on the loading image, and then
        // nothing is cancelled.
        Animation animation = ((CheckNotificationsDialogBinding) getBinding()).imageViewLoading.getAnimation();
        if (hasBinding() && animation != null) {
            animation.cancel();
        }
    }

    private final void handleBackKeyEvent() {
    }

    /**
     * Static bridge called from the key listener on a back-key down event.
     */
    public static final void onBackKey(CheckNotificationsDialogFragment checkNotificationsDialogFragment) {
        checkNotificationsDialogFragment.handleBackKeyEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        String simpleName = CheckNotificationsDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Reported on lifecycleScope under a fixed screen name plus the class simple name, once
        // per resume.
        ResultUseCase.invoke$default(getSetCurrentScreen(), new SetCurrentScreenUseCase.Params("CheckNotificationsDialog", simpleName), LifecycleOwnerKt.getLifecycleScope(this), null, null, 12, null);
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
                        CheckNotificationsDialogFragment.onBackKey(CheckNotificationsDialogFragment.this);
                        return true;
                    }
                    // Other keys, and the back key's up event, fall through to the dialog's
                    // default handling.
                    return false;
                }
            });
        }
        // The observer is attached first, then the check is requested, so each new view starts a
        // fresh check whose result goes to that view's observer.
        observeResults();
        getViewModel().areRemindersSet();
    }

    @Override
    public CheckNotificationsDialogBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // z is passed straight through as attachToParent.
        CheckNotificationsDialogBinding inflate = CheckNotificationsDialogBinding.inflate(layoutInflater, viewGroup, z);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, attachToParent)");
        return inflate;
    }

    public final SetCurrentScreenUseCase getSetCurrentScreen() {
        SetCurrentScreenUseCase setCurrentScreenUseCase = this.setCurrentScreen;
        if (setCurrentScreenUseCase != null) {
            return setCurrentScreenUseCase;
        }
        // Throws UninitializedPropertyAccessException, so the return null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("setCurrentScreen");
        return null;
    }
}
