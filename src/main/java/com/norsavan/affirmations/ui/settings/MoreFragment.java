/*
 * Shows the settings list. A lazily built adapter renders items loaded by the ViewModel, and its
 * three callbacks route back into this fragment to open a chosen setting, change the dialog swipes
 * setting, or follow the footer. Items are requested again on each resume and arrive as Resource
 * values: success fills the list and errors show a toast. Back presses are intercepted so that
 * leaving this screen returns to the home destination.
 */
package com.norsavan.affirmations.ui.settings;

import adapters.SettingsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;

import app.binding.FragmentMoreBinding;

import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;
import app.ui.extensions.ViewKt;

import app.ui.settings.MoreFragmentBase;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.settings.SettingsItem;

import y0.d_2;

public final class MoreFragment extends MoreFragmentBase<FragmentMoreBinding> {

    private final Lazy viewModelLazy;

    private final Lazy adapterLazy;

    public MoreFragment() {
        // One store owner lazy shared by the store, extras and factory producers
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MoreFragmentStoreOwnerProvider(new MoreFragmentProvider(this)));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreViewModel.class), new MoreFragmentViewModelStoreProvider(ownerLazy), new MoreFragmentExtrasProvider(null, ownerLazy), new MoreFragmentFactoryProvider(this, ownerLazy));
        // Built once per fragment instance and reused across view recreations; each callback is a
        // bound reference to a member of this fragment.
        this.adapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            public final SettingsAdapter invoke() {
                return new SettingsAdapter(
                        new MoreFragmentOpenSettingsReference(MoreFragment.this),
                        new MoreFragmentCheckedChangedReference(MoreFragment.this),
                        new MoreFragmentFooterClickReference(MoreFragment.this));
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Requests items on every resume, not only on first display.
        this.getViewModel().loadItems();
        this.getViewModel().setCurrentScreen("More", MoreFragment.class.getSimpleName());
    }

    protected void onBeforeViewReady() {
        FragmentMoreBinding binding = this.getBinding();
        MaterialToolbar toolbar = binding.toolbar;
        ViewKt.applySystemBarInsets(toolbar);
        // The adapter outlives the view, so it is attached to each new RecyclerView here and
        // detached in clearBinding.
        binding.recyclerViewItems.setAdapter(this.getAdapter());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                MoreFragment.this.navigateHomeFromMore();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback gets back presses only
        // while the fragment is at least started, and it is removed on destroy. Because it is
        // enabled, it takes every back press in that window.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    protected void onViewReady() {
        this.getViewModel().getItems().observe(this.getViewLifecycleOwner(), new Observer() {
            public void onChanged(Object value) {
                this.handleResource((Resource<?>) value);
            }

            public final void handleResource(Resource<?> resource) {
                Status status = resource.getStatus();
                String errorMessage = "";
                // Success with a non-null list submits it and returns. Success with null data, and
                // Error, both fall through to a toast with the resource message, or an empty
                // string when that message is null. For example, an Error with a null message
                // shows an empty toast.
                if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                    List items = (List) resource.getData();
                    if (items != null) {
                        MoreFragment.this.getAdapter().submitList(items);
                        return;
                    }

                    String message = resource.getMessage();
                    if (message != null) {
                        errorMessage = message;
                    }
                } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                    String message = resource.getMessage();
                    if (message != null) {
                        errorMessage = message;
                    }
                } else {
                    // Loading and other states show nothing
                    return;
                }

                resource.getException();
                FragmentKt.showToastMessage(MoreFragment.this, errorMessage);
            }
        });
    }

    private final SettingsAdapter getAdapter() {
        return (SettingsAdapter) this.adapterLazy.getValue();
    }

    private final MoreViewModel getViewModel() {
        return (MoreViewModel) this.viewModelLazy.getValue();
    }

    private final void navigateHomeFromMore() {
        NavController navController = d_2.a(this);
        NavDestination destination = navController.getCurrentDestination();
        // Pops only when this screen is current; with another destination or none on top, the back
        // press is consumed and nothing happens.
        if (destination != null && destination.getId() == R.id.nav_more) {
            // With inclusive false, nav_home stays on the back stack and ends up on top.
            navController.popBackStack(R.id.nav_home, false);
        }
    }

    /**
     * Called by the adapter for a clicked item; the destination is the item's navigation id.
     */
    final void openSettings(SettingsItem settingsItem) {
        // Mask 14: the three optional navigation arguments take their default values
        BottomNavKt.navigateSafely$default(d_2.a(this), settingsItem.getNavigationId(), null, null, null, 14, null);
    }

    final void onCheckedChanged(boolean isChecked) {
        this.getViewModel().setDialogSwipes(isChecked);
    }

    final void onFooterClicked() {
        BottomNavKt.navigate(d_2.a(this), SettingsFragmentDirections.Companion.toIssueReceivingReminders());
    }

    protected void clearBinding() {
        // Detaching first unregisters the RecyclerView from the long-lived adapter, so the old
        // view hierarchy is not kept reachable once the binding is cleared.
        this.getBinding().recyclerViewItems.setAdapter(null);
        super.clearBinding();
    }

    protected FragmentMoreBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment adds the returned view to its container
        // itself.
        return FragmentMoreBinding.inflate(inflater, container, false);
    }
}
