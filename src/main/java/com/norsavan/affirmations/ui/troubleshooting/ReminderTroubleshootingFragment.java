/*
 * Shows the reminder troubleshooting screen, made of an embedded SimplifiedReminderFragment, a
 * header image and a continue button. The constructor wires a ReminderTroubleshootingViewModel
 * kept in this fragment's own store through this package's provider classes. Continue asks the
 * view model to schedule reminders, and an unhandled event on its scheduled-result LiveData
 * navigates to the enjoy-reminders dialog. Back pops the back stack.
 */
package com.norsavan.affirmations.ui.troubleshooting;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.RemindersTroubleshootingBinding;
import app.ui.base.AnalyticsViewModel;
import app.ui.base.OneTimeEvent;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.ViewKt;

import collections.Lambda;
import collections.Reflection;

import com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.LazyValue;

import troubleshooting.ReminderTroubleshootingFragmentBase;

import navigation.FragmentNavigation;

public final class ReminderTroubleshootingFragment extends ReminderTroubleshootingFragmentBase<RemindersTroubleshootingBinding> {
    /**
     * Holds the lazy built in the constructor; the view model itself is only looked up or created
     * on the first getValue.
     */
    private final kotlin.Lazy viewModelLazy;

    public ReminderTroubleshootingFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner chain returns this fragment. Store, extras and factory providers all share
        // this one lazy.
        LazyValue lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Null as the extras producer makes CreationExtrasProvider fall back to this fragment's
        // default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderTroubleshootingViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), new FactoryProvider(this, lazy));
    }

    public static final void handleBackPress(ReminderTroubleshootingFragment fragment) {
        fragment.navigateBack();
    }

    /**
     * Called by the observer in onViewReady, once per event whose content was not yet handled.
     */
    public static final void handleNavigateEvent(ReminderTroubleshootingFragment fragment) {
        fragment.navigateToNextScreen();
    }

    private final ReminderTroubleshootingViewModel getViewModel() {
        // The first call resolves the view model; it is reached from onResume, onViewReady and the
        // continue click.
        return (ReminderTroubleshootingViewModel) viewModelLazy.getValue();
    }

    private final void navigateBack() {
        FragmentNavigation.findNavController(this).popBackStack();
    }

    private final void navigateToNextScreen() {
        BottomNavKt.navigate(FragmentNavigation.findNavController(this), TroubleshootingDirections.Companion.actionToEnjoyRemindersDialog());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsViewModel viewModel = getViewModel();
        String simpleName = ReminderTroubleshootingFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Runs on every resume, so returning from a dialog records the screen again. Afterwards
        // the embedded container fragment is cast to SimplifiedReminderFragment and told to show
        // its views.
        viewModel.setCurrentScreen("ReminderTroubleshooting", simpleName);
        ((SimplifiedReminderFragment) ((RemindersTroubleshootingBinding) getBinding()).fragmentContainer.getFragment()).showViews();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is started and removes it when the fragment is destroyed.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // Enabled from the start, so this callback takes the back press and pops this fragment's
        // back stack.
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ReminderTroubleshootingFragment.handleBackPress(ReminderTroubleshootingFragment.this);
            }
        });
    }

    @Override
    protected void onViewReady() {
        // Observing with the view lifecycle owner ends observation with the view, and a recreated
        // view adds a fresh observer.
        LiveData data = getViewModel().getRemindersScheduledResult();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Function type turned into an Observer through FunctionObserver; invoke casts each
        // emitted value to OneTimeEvent.
        final class NavigateHandler extends Lambda implements Function1 {
            NavigateHandler() {
                super(1);
            }

            /**
             * Navigates once per event; an event delivered again to a new view is already handled.
             */
            public final void handleEvent(OneTimeEvent<Unit> oneTimeEvent) {
                if (oneTimeEvent.getContentIfNotHandled() != null) {
                    ReminderTroubleshootingFragment.handleNavigateEvent(ReminderTroubleshootingFragment.this);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleEvent((OneTimeEvent) obj);
                return Unit.INSTANCE;
            }
        }
        NavigateHandler handler = new NavigateHandler();
        data.observe(viewLifecycleOwner, new FunctionObserver(handler));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After base setup, the embedded SimplifiedReminderFragment is told to load its default
        // reminder. The container's fragment must already exist and be of that type, or the cast
        // fails.
        super.onViewCreated(view, bundle);
        ((SimplifiedReminderFragment) ((RemindersTroubleshootingBinding) getBinding()).fragmentContainer.getFragment()).onLoadDefaultReminder();
    }

    @Override
    protected RemindersTroubleshootingBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root view.
        RemindersTroubleshootingBinding inflate = RemindersTroubleshootingBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    protected void onBeforeViewReady() {
        RemindersTroubleshootingBinding remindersTroubleshootingBinding = (RemindersTroubleshootingBinding) getBinding();
        AppCompatImageView appCompatImageView = remindersTroubleshootingBinding.imageViewHeader;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageViewHeader");
        ViewKt.applySystemBarInsets(appCompatImageView);
        final ReminderTroubleshootingFragment reminderTroubleshootingFragment = this;
        // Continue only starts scheduling; navigation follows later, when the LiveData observed in
        // onViewReady emits.
        remindersTroubleshootingBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReminderTroubleshootingFragment.onButtonClick(reminderTroubleshootingFragment, view);
            }
        });
    }

    private static final void onButtonClick(ReminderTroubleshootingFragment reminderTroubleshootingFragment, View view) {
        Intrinsics.checkNotNullParameter(reminderTroubleshootingFragment, "this$0");
        // The outcome returns through getRemindersScheduledResult, not as a return value.
        reminderTroubleshootingFragment.getViewModel().scheduleReminders();
    }
}
