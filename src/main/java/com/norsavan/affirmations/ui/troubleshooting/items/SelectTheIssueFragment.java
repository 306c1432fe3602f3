/*
 * Screen where the user picks a reminder issue: one button opens the "not as expected" flow, the
 * other opens battery optimization from API 23 or starts a device-restart check.
 * ReminderTroubleshootingViewModel is obtained lazily through createViewModelLazy, whose store,
 * extras and factory providers share one lazy owner that resolves to this fragment, so the view
 * model is scoped to it. Back presses go through a callback added in onAttach to navigateBack.
 * onViewReady observes the reboot-check result, and onResume reports the screen name.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.di.troubleshooting.SelectTheIssueInjectableFragment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel;

import app.binding.SelectTheIssueBinding;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;

import navigation.MoreNavigation;

import view.geometry.e_2;

import app.ui.base.AnalyticsViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import y0.d_2;

public final class SelectTheIssueFragment extends SelectTheIssueInjectableFragment<SelectTheIssueBinding> {
    private final Lazy viewModelLazy;

    public SelectTheIssueFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips locking, so this lazy must only be read from one thread; the three providers
        // below share it, so the owner is resolved once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // No view model is built here; creation waits for the first getValue. With a null extras
        // producer, the extras come from the owner's default extras.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderTroubleshootingViewModel.class),
                new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner),
                new DefaultFactoryProvider(this, owner));
    }

    /**
     * Static entry point that the anonymous back-press callback calls.
     */
    public static final void handleBackPressed(SelectTheIssueFragment fragment) {
        fragment.navigateBack();
    }

    /**
     * The first call creates the view model in the fragment's store, and later calls return that
     * same instance.
     */
    private final ReminderTroubleshootingViewModel getViewModel() {
        return (ReminderTroubleshootingViewModel) this.viewModelLazy.getValue();
    }

    // From API 23 on the issue has its own screen; older versions run the check right away.
    private final void proceedWithIssue() {
        if (Build.VERSION.SDK_INT >= 23) {
            BottomNavKt.navigate(d_2.a(this), NotAsExpectedNavActions.NotAsExpectedActions.batteryOptimization());
        } else {
            getViewModel().checkHasUserRestartedDevice();
        }
    }

    // Pops back to the "more" screen when it is the current destination, otherwise goes up,
    // and opens the "more" screen when there is nothing to go up to.
    private final void navigateBack() {
        NavBackStackEntry entry = FragmentKt.getNavController(this).getCurrentBackStackEntry();
        NavDestination destination;
        boolean onMore;
        // A missing back stack entry or destination counts as not being on the "more" screen, so
        // control falls through to navigateUp.
        if (entry != null && (destination = entry.getDestination()) != null && destination.getId() == R.id.nav_more) {
            onMore = true;
        } else {
            onMore = false;
        }
        if (onMore) {
            // inclusive is false, so destinations above nav_more are removed while nav_more stays
            // on the stack.
            FragmentKt.getNavController(this).popBackStack(R.id.nav_more, false);
        } else if (!FragmentKt.getNavController(this).navigateUp()) {
            BottomNavKt.navigate(FragmentKt.getNavController(this), MoreNavigation.Companion.action());
        }
    }

    private static final void onSkipClicked(SelectTheIssueFragment fragment, View view) {
        // Unlike the continue button, this route does not depend on the API level.
        BottomNavKt.navigate(d_2.a(fragment), NotAsExpectedNavActions.NotAsExpectedActions.notAsExpected());
    }

    private static final void onContinueClicked(SelectTheIssueFragment fragment, View view) {
        fragment.proceedWithIssue();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsViewModel viewModel = getViewModel();
        String className = SelectTheIssueFragment.class.getSimpleName();
        // The fixed name "SelectTheIssue" is reported together with the class's simple name.
        viewModel.setCurrentScreen("SelectTheIssue", className);
    }

    @Override
    protected void onViewReady() {
        // Observing with the view lifecycle owner ties the observer to the current view, so
        // recreating the view does not leave earlier observers active.
        getViewModel().getHasDeviceRebootedResult().observe(getViewLifecycleOwner(), new ResourceEventObserver<>(this, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectTheIssueBinding binding = getBinding();
        SelectTheIssueFragment fragment = this;
        binding.buttonNotAsExpected.setOnClickListener(clicked -> onSkipClicked(fragment, clicked));
        binding.buttonHaven.setOnClickListener(clicked -> onContinueClicked(fragment, clicked));
        MaterialToolbar toolbar = binding.toolbar;
        // The toolbar and ToolbarInsetsConfigurator's shared instance are handed on together.
        e_2.a(toolbar, ToolbarInsetsConfigurator.instance);
    }

    @Override
    protected SelectTheIssueBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        SelectTheIssueBinding binding = SelectTheIssueBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SelectTheIssueFragment.handleBackPressed(SelectTheIssueFragment.this);
            }
        });
    }
}
