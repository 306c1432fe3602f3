/*
 * Screen that lists the widget settings options. The constructor sets up two lazies. The first is
 * the view model, built from store, extras and factory providers that share one lazy owner, which
 * resolves to this fragment. The second is the OptionListAdapter, whose item clicks go to the view
 * model. setupObservers feeds each settings Resource to ResourceObserver, which binds lists back
 * through bindSettingsOf. The toolbar's navigation icon and the system back button both call
 * navigateToMore, while the button opens the setup tutorial.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;

import databinding.WidgetSettingsBinding;

import decoration.SpacingItemDecoration;

import dev.chrisbanes.insetter.InsetterDslKt;

import app.ui.extensions.BottomNavKt;

import fragments.BaseBindingFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.motivation.model.Option;

import optionlist.OptionListAdapter;

public final class WidgetSettingsFragment extends BaseBindingFragment<WidgetSettingsBinding> {
    /**
     * Created on first read by getSettingsAdapter; it outlives individual views, so the same
     * adapter is reattached when the view is recreated.
     */
    private final Lazy settingsAdapter;
    private final Lazy viewModel;

    public WidgetSettingsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so this lazy must only be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // All three providers read ownerLazy, so the store, the default extras and the default
        // factory come from the same owner; the null producer means the extras come from that
        // owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WidgetSettingsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        final class AdapterProvider extends Lambda<OptionListAdapter> implements Function0<OptionListAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public final OptionListAdapter invoke() {
                // The click listener keeps a reference to this fragment, which it uses to reach
                // the view model.
                return new OptionListAdapter(new ItemClickListener(WidgetSettingsFragment.this));
            }
        }
        this.settingsAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdapterProvider());
    }

    // Accessors for the callback classes of this package
    public static final WidgetSettingsViewModel viewModelOf(WidgetSettingsFragment fragment) {
        // Reading the lazy creates the view model on first call.
        return fragment.getViewModel();
    }

    public static final void navigateToMoreOf(WidgetSettingsFragment fragment) {
        // Called from the back-press callback.
        fragment.navigateToMore();
    }

    public static final void bindSettingsOf(WidgetSettingsFragment fragment, List list) {
        // Receives the raw list from ResourceObserver.
        fragment.bindSettings(list);
    }

    private final OptionListAdapter getSettingsAdapter() {
        return (OptionListAdapter) this.settingsAdapter.getValue();
    }

    private final WidgetSettingsViewModel getViewModel() {
        return (WidgetSettingsViewModel) this.viewModel.getValue();
    }

    private final void navigateToMore() {
        NavController navControllerOf = FragmentKt.findNavController(this);
        NavDestination currentDestination = navControllerOf.getCurrentDestination();
        // Pops only while this fragment is the current destination, so a repeated tap or back
        // press after navigation has moved on does nothing.
        if (currentDestination != null && currentDestination.getId() == R.id.widgetSettingsFragment) {
            // inclusive is false, so the nav_more destination stays on the stack and becomes
            // current.
            navControllerOf.popBackStack(R.id.nav_more, false);
        }
    }

    private final void bindSettings(List<Option> data) {
        // Replaces the adapter's items with the new list.
        getSettingsAdapter().submitItems(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        WidgetSettingsViewModel viewModel = getViewModel();
        String simpleName = WidgetSettingsFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Runs on every resume, so returning to this screen reports it again under
        // "WidgetSettings" with the class name.
        viewModel.setCurrentScreen("WidgetSettings", simpleName);
    }

    @Override
    protected void setupObservers() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when a new view is set up.
        getViewModel().getSettings().observe(getViewLifecycleOwner(), new ResourceObserver<>(this, this));
    }

    @Override
    public void onDestroyView() {
        // The adapter lives in a fragment lazy that outlives the view; clearing it here releases
        // the old RecyclerView before the view is torn down.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    protected void setupViews() {
        WidgetSettingsBinding binding = getBinding();
        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Applies the insets to the toolbar as configured by ToolbarInsetsConfigurator.
        InsetterDslKt.applyInsetter(toolbar, ToolbarInsetsConfigurator.INSTANCE);
        binding.toolbar.setNavigationOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WidgetSettingsFragment.onNavigationClick(WidgetSettingsFragment.this, view);
            }
        });
        binding.recyclerView.setAdapter(getSettingsAdapter());
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.offset_medium);
        // The same medium offset is passed for two of the spacing arguments.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, dimensionPixelOffset, dimensionPixelOffset, 0, false, false, 48, null));
        binding.button.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WidgetSettingsFragment.onOpenSettingsClick(WidgetSettingsFragment.this, view);
            }
        });
    }

    private static final void onNavigationClick(WidgetSettingsFragment this$0, View view) {
        this$0.navigateToMore();
    }

    private static final void onOpenSettingsClick(WidgetSettingsFragment this$0, View view) {
        // The button leads to the setup tutorial screen.
        NavDirections actions = HowSetupWidgetDirections.NavActions.toHowSetupWidgetFragment();
        BottomNavKt.navigate(FragmentKt.findNavController(this$0), actions);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is enabled from the start and registered with this fragment as lifecycle
        // owner, so it replaces default back handling while the fragment is started. Back
        // therefore only pops when navigateToMore finds this fragment current.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                WidgetSettingsFragment.navigateToMoreOf(WidgetSettingsFragment.this);
            }
        });
    }

    @Override
    protected WidgetSettingsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        WidgetSettingsBinding inflate = WidgetSettingsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }
}
