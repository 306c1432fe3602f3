/*
 * Screen for choosing between the system default, light and dark display modes. Tapping one of the
 * three options only updates the view model's pending mode; the screen-mode observer then redraws
 * the selection from that state and enables Save. Save asks the view model to persist the mode,
 * and the event observer watches that save, either navigating back to the More destination or
 * showing an error toast. The view model is scoped to this fragment through lazily resolved
 * providers that share one owner.
 */
package com.norsavan.affirmations.ui.settings.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

import app.binding.ScreenModeBinding;

import app.ui.extensions.ViewKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.motivation.model.ThemeMode;

import screenmode.ScreenModeBaseFragment;

import tooltip.TooltipHelper;

public final class ScreenModeFragment extends ScreenModeBaseFragment<ScreenModeBinding> {
    /**
     * Lazy holder for the ScreenModeViewModel; the instance is created on the first getViewModel
     * call and reused after that.
     */
    private final Lazy viewModel;

    public ScreenModeFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lookup is memoised once and shared by the store, extras and factory providers,
        // so all three use the same owner. NONE means no locking, so it must only be read from one
        // thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Passing a null extras producer makes CreationExtrasProvider use the owner's default
        // extras; the factory comes from the owner or, failing that, from this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ScreenModeViewModel.class),
                new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));

    }

    /**
     * Highlights both halves of the system-default option and shows its check image; it relies on
     * resetSelections having cleared the other options first.
     */
    private void showSystemDefaultSelected() {
        ScreenModeBinding $this$with = this.getBinding();
        $this$with.wrapperDefaultLight.setBackgroundResource(
                R.drawable.screen_mode_default_bg_light_selected);
        $this$with.wrapperDefaultDark.setBackgroundResource(
                R.drawable.screen_mode_default_bg_dark_selected);
        View imageViewDefaultSelected = $this$with.imageViewDefaultSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewDefaultSelected, "binding.imageViewDefaultSelected");
        imageViewDefaultSelected.setVisibility(View.VISIBLE);
    }

    @Override
    protected ScreenModeBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the inflated root out of container here; container only supplies
        // layout parameters.
        ScreenModeBinding screenModeBinding = ScreenModeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(screenModeBinding, "inflate(inflater, container, false)");
        return screenModeBinding;
    }

    // Accessors used by the observers and the back callback.
    public static final void showScreenMode(ScreenModeFragment fragment, ThemeMode themeMode) {
        fragment.applyScreenMode(themeMode);
    }

    public static final void navigateBack(ScreenModeFragment fragment) {
        fragment.navigateUp();
    }

    /**
     * Clears every option, then highlights only the given mode. For SYSTEM_DEFAULT, LIGHT or DARK
     * exactly one option appears selected, and any other value leaves none selected; for example,
     * LIGHT resets all three and then shows the light background and check.
     */
    private void applyScreenMode(ThemeMode themeMode) {
        this.resetSelections();
        // themeMode must not be null, because switching on a null enum throws; the resource
        // observer only calls this with non-null data.
        switch (themeMode) {
            default: {
                break;
            }
            case SYSTEM_DEFAULT: {
                this.showSystemDefaultSelected();
                break;
            }
            case LIGHT: {
                this.showLightSelected();
                break;
            }
            case DARK: {
                this.showDarkSelected();
                break;
            }
        }
        ScreenModeBinding $this$with = this.getBinding();
        // Save becomes enabled once any mode has been drawn, including the first one loaded from
        // storage.
        $this$with.buttonSave.setEnabled(true);
    }

    @Override
    protected void onViewReady() {
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and never touch a stale binding. Observing again on a new view redelivers the
        // latest screen mode.
        ScreenModeViewModel viewModel = this.getViewModel();
        LiveData liveData = viewModel.getScreenMode();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        liveData.observe(lifecycleOwner, new ScreenModeResourceObserver<>(this, this));
        liveData = viewModel.getEvents();
        lifecycleOwner = this.getViewLifecycleOwner();
        liveData.observe(lifecycleOwner, new ScreenModeEventObserver<>(this, this));
    }

    /**
     * Pops back to the nav_more destination, keeping it on the stack, but only while this screen
     * is the current destination.
     */
    private void navigateUp() {
        NavController findNavController = FragmentKt.findNavController(this);
        NavDestination navDestination = findNavController.getCurrentDestination();
        // The check makes repeat calls harmless: a back press that arrives after a successful save
        // has already navigated finds another destination current and does nothing.
        boolean isNavigatingFromCurrentDestination =
                navDestination != null && navDestination.getId() == R.id.screenModeFragment;
        if (isNavigatingFromCurrentDestination) {
            findNavController.popBackStack(R.id.nav_more, false);
        }
    }

    private void showLightSelected() {
        ScreenModeBinding $this$with = this.getBinding();
        $this$with.wrapperLight.setBackgroundResource(
                R.drawable.screen_mode_light_bg_selected);
        View imageViewLightSelected = $this$with.imageViewLightSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewLightSelected, "binding.imageViewLightSelected");
        imageViewLightSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenModeViewModel viewModel = this.getViewModel();
        String string = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(
                string, "this.javaClass.simpleName");
        // Reports the screen under the name Mode, with the class's simple name, each time the
        // fragment resumes, including returns from the background.
        viewModel.setCurrentScreen("Mode", string);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        OnBackPressedDispatcher onBackPressedDispatcher =
                requireActivity().getOnBackPressedDispatcher();
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is removed when it is destroyed. Back then
        // follows the same guarded navigateUp as the toolbar.
        onBackPressedDispatcher.addCallback(
                this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        ScreenModeFragment.navigateBack(ScreenModeFragment.this);
                    }
                });
    }


    @Override
    protected void onBeforeViewReady() {
        // Selecting an option only changes the pending mode in the view model; nothing is stored
        // until Save is clicked.
        ScreenModeBinding $this$with = this.getBinding();
        MaterialToolbar toolbar = $this$with.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewKt.applySystemBarInsets(toolbar);
        $this$with.toolbar.setNavigationOnClickListener(view -> onBeforeViewReady$lambda$7$lambda$6(ScreenModeFragment.this, view));
        MaterialTextView textViewDefault = $this$with.textViewDefault;
        Intrinsics.checkNotNullExpressionValue(textViewDefault, "textViewDefault");
        TooltipHelper.setTooltipText(textViewDefault, this.getString(R.string.tooltip_system_default));
        // A tap on the label is turned into a long click on the same view.
        $this$with.textViewDefault.setOnClickListener(view -> onBeforeViewReady$lambda$7$lambda$6$lambda$0($this$with, view));
        $this$with.wrapperDefault.setOnClickListener(view -> onBeforeViewReady$lambda$7$lambda$6$lambda$1(ScreenModeFragment.this, view));
        $this$with.wrapperLight.setOnClickListener(view -> onBeforeViewReady$lambda$7$lambda$6$lambda$2(ScreenModeFragment.this, view));
        $this$with.wrapperDark.setOnClickListener(view -> onBeforeViewReady$lambda$7$lambda$6$lambda$3(ScreenModeFragment.this, view));
        // Save persists whatever mode the view model currently holds; the result arrives through
        // the events LiveData.
        $this$with.buttonSave.setOnClickListener(view -> onBeforeViewReady$lambda$7$lambda$6$lambda$4(ScreenModeFragment.this, view));
    }

    private final ScreenModeViewModel getViewModel() {
        // The first call creates the view model through the providers set up in the constructor;
        // later calls return the same instance.
        return (ScreenModeViewModel) this.viewModel.getValue();
    }

    /**
     * Restores the unselected background of every option and hides all three check images.
     */
    private void resetSelections() {
        ScreenModeBinding $this$with = this.getBinding();
        $this$with.wrapperDefaultLight.setBackgroundResource(
                R.drawable.screen_mode_default_bg_light);
        $this$with.wrapperDefaultDark.setBackgroundResource(
                R.drawable.screen_mode_default_bg_dark);
        View imageViewDefaultSelected = $this$with.imageViewDefaultSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewDefaultSelected, "binding.imageViewDefaultSelected");
        imageViewDefaultSelected.setVisibility(View.GONE);
        $this$with.wrapperLight.setBackgroundResource(R.drawable.screen_mode_light_bg);
        View imageViewLightSelected = $this$with.imageViewLightSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewLightSelected, "binding.imageViewLightSelected");
        imageViewLightSelected.setVisibility(View.GONE);
        $this$with.wrapperDark.setBackgroundResource(R.drawable.screen_mode_dark_bg);
        View imageViewDarkSelected = $this$with.imageViewDarkSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewDarkSelected, "binding.imageViewDarkSelected");
        imageViewDarkSelected.setVisibility(View.GONE);
    }

    private void showDarkSelected() {
        ScreenModeBinding $this$with = this.getBinding();
        $this$with.wrapperDark.setBackgroundResource(
                R.drawable.screen_mode_dark_bg_selected);
        View imageViewDarkSelected = $this$with.imageViewDarkSelected;
        Intrinsics.checkNotNullExpressionValue(imageViewDarkSelected, "binding.imageViewDarkSelected");
        imageViewDarkSelected.setVisibility(View.VISIBLE);
    }

    /**
     * Toolbar navigation icon: the same guarded navigateUp as the back callback.
     */
    private static final void onBeforeViewReady$lambda$7$lambda$6(ScreenModeFragment this$0, View view) {
        this$0.navigateUp();
    }

    private static final void onBeforeViewReady$lambda$7$lambda$6$lambda$0(ScreenModeBinding this_with, View view) {
        this_with.textViewDefault.performLongClick();
    }

    /**
     * Each option tap replaces the view model's screen-mode resource with a success resource
     * holding that mode, which the resource observer then draws.
     */
    private static final void onBeforeViewReady$lambda$7$lambda$6$lambda$1(ScreenModeFragment this$0, View view) {
        this$0.getViewModel().setScreenMode(ThemeMode.SYSTEM_DEFAULT);
    }

    private static final void onBeforeViewReady$lambda$7$lambda$6$lambda$2(ScreenModeFragment this$0, View view) {
        this$0.getViewModel().setScreenMode(ThemeMode.LIGHT);
    }

    private static final void onBeforeViewReady$lambda$7$lambda$6$lambda$3(ScreenModeFragment this$0, View view) {
        this$0.getViewModel().setScreenMode(ThemeMode.DARK);
    }

    private static final void onBeforeViewReady$lambda$7$lambda$6$lambda$4(ScreenModeFragment this$0, View view) {
        this$0.getViewModel().saveScreenMode();
    }
}
