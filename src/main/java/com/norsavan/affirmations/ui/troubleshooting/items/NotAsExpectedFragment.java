/*
 * Troubleshooting screen offering three problem choices that all lead to one fix action. On API 23
 * and above a choice navigates straight to the fix screen; below that it asks the view model
 * whether the user has restarted the device, and NotAsResultObserver turns the answer into
 * navigation to a restarted or not-restarted screen. The ReminderTroubleshootingViewModel is
 * scoped to this fragment and created lazily through the NotAs provider classes, which all resolve
 * back to this fragment. Back presses navigate up.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel;

import app.binding.NotAsExpectedBinding;
import app.di.troubleshooting.HiltNotAsExpectedFragment;
import app.ui.extensions.BottomNavKt;

import insets.ViewGeometryKt;

public final class NotAsExpectedFragment extends HiltNotAsExpectedFragment<NotAsExpectedBinding> {

    /**
     * Created on first use; reading it needs the fragment to be attached, because the view model
     * store comes from the fragment itself.
     */
    private final Lazy viewModelLazy;

    public NotAsExpectedFragment() {
        final NotAsFragmentProvider fragmentProvider = new NotAsFragmentProvider(this);
        // NONE skips synchronization, which holds as long as the owner is only resolved from the
        // main thread.
        final Lazy ownerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new NotAsOwnerProvider(fragmentProvider)
        );
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ReminderTroubleshootingViewModel.class),
            new NotAsViewModelStoreProvider(ownerLazy),
            new NotAsCreationExtrasProvider(null, ownerLazy),
            new NotAsViewModelFactoryProvider(this, ownerLazy)
        );
    }

    public static final void onBackRequested(NotAsExpectedFragment fragment) {
        fragment.navigateBack();
    }

    private final ReminderTroubleshootingViewModel getViewModel() {
        return (ReminderTroubleshootingViewModel)this.viewModelLazy.getValue();
    }

    private final void handleFixAction() {
        // Example: on an API 26 device the navigation happens at once and no restart check is
        // made; on API 22 nothing navigates here and the screen waits for the check's result in
        // the observer.
        if (Build.VERSION.SDK_INT >= 23) {
            BottomNavKt.navigate(y0.d_2.a(this), NotAsExpectedFragmentDirections.Companion.actionToFix());
        } else {
            this.getViewModel().checkHasUserRestartedDevice();
        }
    }

    private final void navigateBack() {
        y0.d_2.a(this).navigateUp();
    }

    private static final void onFirstFixClicked(NotAsExpectedFragment fragment, View view) {
        fragment.handleFixAction();
    }

    private static final void onSecondFixClicked(NotAsExpectedFragment fragment, View view) {
        fragment.handleFixAction();
    }

    private static final void onThirdFixClicked(NotAsExpectedFragment fragment, View view) {
        fragment.handleFixAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReminderTroubleshootingViewModel viewModel = this.getViewModel();
        String simpleName = NotAsExpectedFragment.class.getSimpleName();
        // Repeated on every resume, so coming back to this screen reports it again.
        viewModel.setCurrentScreen("NotAsExpected", simpleName);
    }

    @Override
    protected NotAsExpectedBinding inflateBinding(
        LayoutInflater inflater,
        ViewGroup container
    ) {
        NotAsExpectedBinding binding = NotAsExpectedBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void onViewReady() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed; the
        // fragment is passed both as toast target and as navigation host.
        this.getViewModel().getHasDeviceRebootedResult().observe(this.getViewLifecycleOwner(), new NotAsResultObserver<>(this, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotAsExpectedBinding binding = this.getBinding();
        NotAsExpectedFragment fragment = this;
        // The three buttons share one handler, so a change to handleFixAction changes all three
        // choices.
        binding.buttonHaventTReceivedAnyIn24.setOnClickListener(clickedView -> onFirstFixClicked(fragment, clickedView));
        binding.buttonIDonTGetNotificationsOnTime.setOnClickListener(clickedView -> onSecondFixClicked(fragment, clickedView));
        binding.buttonIDonTGetTheSameNumberOf.setOnClickListener(clickedView -> onThirdFixClicked(fragment, clickedView));
        MaterialToolbar toolbar = binding.toolbar;
        ViewGeometryKt.applyInsetter(toolbar, NotAsInsetsConfigurator.instance);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Tied to this fragment's lifecycle, the enabled callback takes back presses only while
        // the fragment is started and turns each into navigateUp.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NotAsExpectedFragment.onBackRequested(NotAsExpectedFragment.this);
            }
        });
    }
}
