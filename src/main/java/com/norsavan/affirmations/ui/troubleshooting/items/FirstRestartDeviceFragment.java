/*
 * Screen that asks the view model to restart the device as soon as its view is created, then lets
 * the user confirm the restart with a button. The view model is resolved lazily through a chain of
 * small Function0 providers that all resolve to this fragment, so it is scoped to this fragment's
 * own store. A button click asks the view model to check the reboot status, and the answer reaches
 * RestartResultObserver, which either moves on or shows a toast. Back presses navigate up.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import android.content.Context;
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

import app.binding.RestartDeviceFirstFragmentBinding;
import app.di.troubleshooting.HiltFirstRestartDeviceFragment;

import insets.ViewGeometryKt;

public final class FirstRestartDeviceFragment extends HiltFirstRestartDeviceFragment<RestartDeviceFirstFragmentBinding> {

    /**
     * Resolved on first getValue; the owner lazy beneath it uses LazyThreadSafetyMode.NONE, so it
     * must be read from one thread only, normally the main thread.
     */
    private final Lazy viewModelLazy;

    public FirstRestartDeviceFragment() {
        final RestartFragmentProvider fragmentProvider = new RestartFragmentProvider(this);
        final Lazy ownerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new RestartOwnerProvider(fragmentProvider)
        );
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(RestartDeviceViewModel.class),
            new RestartViewModelStoreProvider(ownerLazy),
            new RestartCreationExtrasProvider(null, ownerLazy),
            new RestartViewModelFactoryProvider(this, ownerLazy)
        );
    }

    public static final void onBackRequested(FirstRestartDeviceFragment fragment) {
        fragment.navigateBack();
    }

    private final RestartDeviceViewModel getViewModel() {
        return (RestartDeviceViewModel)this.viewModelLazy.getValue();
    }

    private final void navigateBack() {
        y0.d_2.a(this).navigateUp();
    }

    private static final void onRestartClicked(FirstRestartDeviceFragment fragment, View view) {
        fragment.getViewModel().checkRebootStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        RestartDeviceViewModel viewModel = this.getViewModel();
        String simpleName = FirstRestartDeviceFragment.class.getSimpleName();
        // Runs on every resume, so returning to this screen reports it again under the fixed label
        // and the class's simple name.
        viewModel.setCurrentScreen("FirstRestart", simpleName);
    }

    @Override
    protected RestartDeviceFirstFragmentBinding inflateBinding(
        LayoutInflater inflater,
        ViewGroup container
    ) {
        RestartDeviceFirstFragmentBinding binding = RestartDeviceFirstFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void onViewReady() {
        // Bound to the view lifecycle owner rather than the fragment, so results stop arriving
        // once the view is destroyed; the fragment is passed both as toast target and as
        // navigation host.
        this.getViewModel().getRestartResult().observe(this.getViewLifecycleOwner(), new RestartResultObserver<>(this, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RestartDeviceViewModel viewModel = this.getViewModel();
        // Called on every view creation, including when the view is rebuilt after coming back from
        // the back stack, so the restart request is sent again each time.
        viewModel.restartDevice();
        RestartDeviceFirstFragmentBinding binding = this.getBinding();
        FirstRestartDeviceFragment fragment = this;
        binding.buttonClickIfDeviceRestarted.setOnClickListener(clickedView -> onRestartClicked(fragment, clickedView));
        MaterialToolbar toolbar = binding.toolbar;
        ViewGeometryKt.applyInsetter(toolbar, RestartInsetsConfigurator.instance);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it when the fragment is destroyed; the callback is
        // enabled from the start.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FirstRestartDeviceFragment.onBackRequested(FirstRestartDeviceFragment.this);
            }
        });
    }
}
