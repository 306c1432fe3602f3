/*
 * Shows the battery-optimization troubleshooting step and drives it from a
 * BatteryOptimizationViewModel scoped to this fragment, which the constructor wires through this
 * package's supplier classes. onBeforeViewReady sets the toolbar insets and the click listeners.
 * onViewReady observes the view model: showTroubleshooting toggles the turn-off button, and
 * hasUserRestartedDevice navigates through ResourceEventObserver. onResume logs the screen and
 * asks for a fresh optimization check, whose stored result the check-status button acts on.
 * onAttach sends system back presses to navigateBack.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.binding.BatteryOptimizationBinding;

import app.di.troubleshooting.HiltBatteryOptimizationFragment;

import app.ui.base.AnalyticsViewModel;

import app.ui.extensions.ContextKt;
import app.ui.extensions.FragmentKt;
import app.ui.extensions.ViewKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import collections.n_2;

public final class BatteryOptimizationFragment extends HiltBatteryOptimizationFragment<BatteryOptimizationBinding> {

    /**
     * Created in the constructor; the view model is built on the first getValue call and then
     * reused.
     */
    private final Lazy viewModel$delegate;

    public BatteryOptimizationFragment() {
        Function0<Fragment> fragmentProducer = new FragmentSupplier(this);
        // FragmentSupplier returns this fragment, so the owner is the fragment itself and the view
        // model lives in its own store. LazyThreadSafetyMode.NONE does no locking, so the owner
        // must be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentProducer));
        // The extras supplier gets a null producer, so it always falls back to the owner's default
        // extras. The factory supplier falls back to this fragment's default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BatteryOptimizationViewModel.class),
                new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy),
                new ViewModelFactorySupplier(this, ownerLazy)
        );
    }

    /**
     * Each call after the first returns the same instance held by the lazy delegate.
     */
    private final BatteryOptimizationViewModel getViewModel() {
        return (BatteryOptimizationViewModel) this.viewModel$delegate.getValue();
    }

    private final void navigateBack() {
        y0.d_2.a(this).navigateUp();
    }

    /**
     * 8 is View.GONE, which hides the button and also frees its space in the layout.
     */
    private final void hideTurnOffButton() {
        ((BatteryOptimizationBinding) this.getBinding()).turnOffButton.setVisibility(8);
    }

    /**
     * 0 is View.VISIBLE.
     */
    private final void showTurnOffButton() {
        ((BatteryOptimizationBinding) this.getBinding()).turnOffButton.setVisibility(0);
    }

    /**
     * Reached when showTroubleshooting emits false.
     */
    public static final void onBatteryOptimizationOn(BatteryOptimizationFragment fragment) {
        fragment.hideTurnOffButton();
    }

    /**
     * Reached when showTroubleshooting emits true, which shows the button that lets the user turn
     * the optimization off.
     */
    public static final void onBatteryOptimizationOff(BatteryOptimizationFragment fragment) {
        fragment.showTurnOffButton();
    }

    private static final void onTurnOffOptimizationClicked(BatteryOptimizationFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached; a click
        // arrives only while the view exists.
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ContextKt.requestIgnoreBatteryOptimization(context);
    }

    private static final void animateHighlightedButtons(BatteryOptimizationBinding $this_with, View it) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // One Animation instance is loaded per tap and shared by both buttons.
        Animation bounce = AnimationUtils.loadAnimation(it.getContext(), R.anim.bounce);
        // A button is animated only when its visibility is 0 (VISIBLE). For example, with
        // turnOffButton GONE, only batteryOptimizationButton bounces.
        boolean visible = $this_with.turnOffButton.getVisibility() == 0;
        if (visible) {
            $this_with.turnOffButton.startAnimation(bounce);
        }

        visible = $this_with.batteryOptimizationButton.getVisibility() == 0;
        if (visible) {
            $this_with.batteryOptimizationButton.startAnimation(bounce);
        }
    }

    private static final void onCheckStatusClicked(BatteryOptimizationFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads the latest stored value of isIgnoringBatteryOptimization without observing it;
        // null, before any check has finished, makes the click do nothing.
        Boolean optimizationOff = (Boolean) this$0.getViewModel().isIgnoringBatteryOptimization().getValue();
        if (optimizationOff != null) {
            // true moves on to the restart step by loading the restart status, whose result
            // reaches ResourceEventObserver; false shows the "still on" toast instead.
            if (optimizationOff) {
                this$0.getViewModel().loadUserRestartedDevice();
            } else {
                String message = this$0.getString(R.string.it_looks_like_the_optimization_is_still_on);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.it_lo…optimization_is_still_on)");
                FragmentKt.showToastMessage(this$0, message);
            }
        }
    }

    public static final void onBackKeyPressed(BatteryOptimizationFragment fragment) {
        fragment.navigateBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsViewModel analyticsViewModel = this.getViewModel();
        String className = BatteryOptimizationFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className, "this.javaClass.simpleName");
        analyticsViewModel.setCurrentScreen("BatteryOptimization", className);
        // Runs after the screen is logged, on every resume, so the button state is re-checked
        // whenever the fragment returns to the foreground.
        this.getViewModel().checkBatteryOptimization();
    }

    @Override
    protected void onViewReady() {
        BatteryOptimizationViewModel viewModel = this.getViewModel();
        // Observed with the view lifecycle owner, so observers end with the view and a recreated
        // view does not collect duplicates.
        LiveData optimizationOff = viewModel.getShowTroubleshooting();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final class OptimizationOffCallback extends n_2 implements Function1 {
            OptimizationOffCallback() {
                super(1);
            }

            public final void onOptimizationOffChanged(Boolean it) {
                // A null emission fails this check and throws, so only true or false values are
                // accepted.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    BatteryOptimizationFragment.onBatteryOptimizationOff(BatteryOptimizationFragment.this);
                } else {
                    BatteryOptimizationFragment.onBatteryOptimizationOn(BatteryOptimizationFragment.this);
                }
            }

            @Override
            public Object invoke(Object o) {
                onOptimizationOffChanged((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        Observer observerFun = new FunctionCallbackAdapter(new OptimizationOffCallback());
        optimizationOff.observe(viewLifecycleOwner, observerFun);
        // The two-argument constructor taking BatteryOptimizationFragment leaves the
        // SelectTheIssueFragment owner null, so each event goes through handleEvent and its
        // restart-step navigation.
        viewModel.getHasUserRestartedDevice().observe(this.getViewLifecycleOwner(), new ResourceEventObserver<>(this, this));
    }

    @Override
    protected void onBeforeViewReady() {
        BatteryOptimizationBinding binding = this.getBinding();
        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Keeps the toolbar clear of the system bars.
        ViewKt.applySystemBarInsets(toolbar);
        binding.turnOffButton.setOnClickListener(
                view -> onTurnOffOptimizationClicked(this, view)
        );
        binding.batteryOptimizationButton.setOnClickListener(
                view -> onCheckStatusClicked(this, view)
        );
        // Tapping the wrapper bounces whichever of the two buttons is visible; the listener uses
        // the binding captured here.
        binding.wrapperSettings.setOnClickListener(
                view -> animateHighlightedButtons(binding, view)
        );
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        // Created enabled (true), so every back press reaches navigateBack while the callback is
        // active.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                BatteryOptimizationFragment.onBackKeyPressed(BatteryOptimizationFragment.this);
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        dispatcher.addCallback((LifecycleOwner) this, callback);
    }

    @Override
    protected BatteryOptimizationBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // false keeps inflate from adding the root to container; container only supplies the
        // layout params.
        BatteryOptimizationBinding binding = BatteryOptimizationBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }
}
