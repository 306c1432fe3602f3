/*
 * Screen that lists favourite quotes and lets the user search them, open one, share it or
 * unfavourite it. Its navigation controller, view model and list adapter are created lazily on
 * first use. The adapter's three click callbacks reach this fragment's private handlers through
 * the package's reference classes. Once the view is ready, the fragment observes the view model's
 * favourites and feedback event, which ResourceListObserver and EventMessageObserver render, and
 * then asks for the favourites to load. Confirmed removals update the view model before
 * sendReloadQuotesResult is called, and back presses go through navigateBackOrHome.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AnalyticsViewModel;
import app.binding.FragmentFavoritesBinding;
import collections.Lambda;
import collections.Reflection;
import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.ViewBindingFragment;
import decoration.SpacingItemDecoration;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;
import favorites.FavoritesFragmentBase;
import insets.InsetterKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.motivation.model.Quote;
import navhost.FragmentNavigation;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import ui.quotes.QuoteListAdapter;

public final class FavoritesFragment extends FavoritesFragmentBase<FragmentFavoritesBinding> {
    /**
     * Resolved on the first getNavController call; LazyKt.lazy without a mode locks that first
     * resolution.
     */
    private final Lazy navController;
    private final Lazy viewModel;

    private final Lazy quoteAdapter;

    public FavoritesFragment() {
        final class NavControllerProvider extends Lambda implements Function0 {
            NavControllerProvider() {
                super(0);
            }

            @Override
            public final NavController invoke() {
                return FragmentNavigation.findNavController(FavoritesFragment.this);
            }
        }
        navController = LazyKt.lazy(new NavControllerProvider());
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store, extras and factory providers all share this lazy, so they resolve the same
        // owner, which is the fragment itself. NONE skips locking, so the first read must happen
        // on one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The view model is therefore kept in this fragment's own ViewModelStore and built by the
        // fragment's default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(FavoritesViewModel.class),
            new ViewModelStoreProvider(ownerLazy),
            new CreationExtrasProvider(null, ownerLazy),
            new DefaultFactoryProvider(this, ownerLazy));
        final class QuoteAdapterProvider extends Lambda implements Function0 {
            QuoteAdapterProvider() {
                super(0);
            }

            @Override
            public final QuoteListAdapter invoke() {
                // The adapter is built once per fragment and outlives each view. Each callback
                // reaches a private handler through a static accessor.
                return new QuoteListAdapter(new OnQuoteClickedReference(FavoritesFragment.this),
                    new OnShareClickedReference(FavoritesFragment.this),
                    new OnFavouriteClickedReference(FavoritesFragment.this));
            }
        }
        quoteAdapter = LazyKt.lazy(new QuoteAdapterProvider());
    }

    private final void onClicked(Quote quote) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            // The quote id travels as the "quote" extra on the activity's intent. With no activity
            // or no intent the id is dropped, but the pop below still happens.
            if (intent != null) {
                intent.putExtra("quote", quote.getQuoteId());
            }
        }
        // Pops back to home and leaves home itself on the stack, since inclusive is false.
        FragmentNavigation.findNavController(this).popBackStack(R.id.nav_home, false);
    }

    private final void onFavouriteClicked(Quote quote) {
        final class UnfavoriteConfirmedHandler extends Lambda implements Function1 {
            UnfavoriteConfirmedHandler() {
                super(1);
            }

            public final void onUnfavoriteConfirmed(Unit unit) {
                // Sends the quote's id together with its current favourite flag, and asks for the
                // reload result only after the view model has been told.
                FavoritesFragment.access$getViewModel(FavoritesFragment.this)
                    .updateFavourite(quote.getQuoteId(), quote.isInFavorite());
                FavoritesFragment.this.sendReloadQuotesResult();
            }

            @Override
            public Object invoke(Object value) {
                onUnfavoriteConfirmed((Unit) value);
                return Unit.INSTANCE;
            }
        }
        // The view model is called only from the confirm handler, so nothing changes while the
        // dialog is open.
        ViewBindingFragment.showConfirmationDialog(this,
            "UnfavoriteQuoteDialog",
            R.drawable.ic_danger_triangle,
            R.string.delete_favorite_quotes_dialog_title, R.string.delete_favorite_quotes_dialog_body,
            R.string.unfavorite, R.string.cancel, null,
            new UnfavoriteConfirmedHandler(), null, null, 768, null);
    }

    private final void onShareClicked(Quote quote) {
        FragmentKt.shareText(this, quote.getText());
    }

    private static final boolean handleMenuItem(FavoritesFragment favoritesFragment, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
        // Only the clear-all item is handled; it opens a confirmation whose handler is
        // ClearAllConfirmedHandler. Any other item returns false, so it is left unconsumed.
        if (menuItem.getItemId() == R.id.action_unfavourite_all) {
            ViewBindingFragment.showConfirmationDialog(favoritesFragment,
                "UnfavoriteAllQuotesDialog",
                R.drawable.ic_danger_triangle,
                R.string.delete_favorites_quotes_dialog_title,
                R.string.delete_quotes_dialog_body,
                R.string.clear_list, R.string.cancel, null,
                new ClearAllConfirmedHandler(favoritesFragment), null, null, 768, null);
            return true;
        }
        return false;
    }

    private static final void onHomeClicked(FavoritesFragment favoritesFragment, View view) {
        Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
        // Uses the lazily found controller and keeps home on the back stack.
        favoritesFragment.getNavController().popBackStack(R.id.nav_home, false);
    }

    // Accessors used by the listener classes of this package.
    public static final QuoteListAdapter access$getQuoteAdapter(FavoritesFragment fragment) {
        return fragment.getQuoteAdapter();
    }

    public static final FragmentFavoritesBinding access$getBinding(FavoritesFragment fragment) {
        return fragment.getBinding();
    }

    public static final FavoritesViewModel access$getViewModel(FavoritesFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$navigateBackOrHome(FavoritesFragment fragment) {
        fragment.navigateBackOrHome();
    }

    public static final void access$onClicked(FavoritesFragment fragment, Quote quote) {
        fragment.onClicked(quote);
    }

    public static final void access$onFavouriteClicked(FavoritesFragment fragment, Quote quote) {
        fragment.onFavouriteClicked(quote);
    }

    public static final void access$onShareClicked(FavoritesFragment fragment, Quote quote) {
        fragment.onShareClicked(quote);
    }

    private final QuoteListAdapter getQuoteAdapter() {
        // The first call creates the adapter, and later calls return the same instance.
        return (QuoteListAdapter)this.quoteAdapter.getValue();
    }

    private final NavController getNavController() {
        return (NavController)this.navController.getValue();
    }

    private final FavoritesViewModel getViewModel() {
        // The first access creates or fetches the view model through the three providers set up in
        // the constructor.
        return (FavoritesViewModel)this.viewModel.getValue();
    }

    // Goes back to "More" when it is the previous screen, otherwise returns home.
    private final void navigateBackOrHome() {
        NavController navController = FragmentNavigation.findNavController(this);
        NavDestination current = navController.getCurrentDestination();
        // Back is acted on only while favourites is the current destination, so a press that
        // arrives after navigation has left this screen does nothing.
        boolean isFragmentVisibleOnScreen = current != null && current.getId() == R.id.nav_favorites;
        if (isFragmentVisibleOnScreen) {
            NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
            NavDestination previous;
            boolean previousFragmentIsMore = backStackEntry != null &&
                (previous = backStackEntry.getDestination()) != null &&
                previous.getId() == R.id.nav_more;
            // When the user came from More, a plain pop returns there.
            if (previousFragmentIsMore) {
                navController.popBackStack();
            } else if (!navController.popBackStack(R.id.nav_home, false)) {
                BottomNavKt.navigateSafely$default(navController, R.id.nav_home,
                    null, null, null, 14, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Here the favourites view model serves as the analytics view model. It records the screen
        // name "Favourites" with the class's simple name.
        AnalyticsViewModel analyticsViewModel = getViewModel();
        String screenName =
            FavoritesFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(screenName, "this.javaClass.simpleName");
        analyticsViewModel.setCurrentScreen("Favourites", screenName);
    }

    @Override
    protected void onViewReady() {
        FavoritesViewModel viewModel = getViewModel();
        // Both observers are tied to the view lifecycle, so they stop with each view and are
        // registered again for the next one before loading starts.
        viewModel.getFavourites().observe(getViewLifecycleOwner(), new ResourceListObserver<>(this, this));
        viewModel.getFeedbackEvent().observe(getViewLifecycleOwner(), new EventMessageObserver<>(this, this));
        viewModel.loadFavourites();
    }

    @Override
    protected void clearBinding() {
        FragmentFavoritesBinding binding = getBinding();
        // The adapter lives as long as the fragment, so it is detached from the RecyclerView
        // before the binding is released.
        binding.recyclerViewFavourites.setAdapter(null);
        super.clearBinding();
    }

    @Override
    protected void onBeforeViewReady() {
        FragmentFavoritesBinding b = getBinding();
        MaterialToolbar toolbar = b.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Toolbar insets come from the shared InsetsConfigurer.
        InsetterKt.applyInsetter(toolbar, InsetsConfigurer.INSTANCE);
        b.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        b.buttonGoToQuotes.setOnClickListener((view) -> onHomeClicked(this, view));
        TextView editTextSearch = b.editTextSearch;
        Intrinsics.checkNotNullExpressionValue(editTextSearch, "editTextSearch");
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every text change re-filters the adapter with the whole current search text.
                FavoritesFragment.access$getQuoteAdapter(FavoritesFragment.this).getFilter().filter(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        RecyclerView recyclerView = b.recyclerViewFavourites;
        recyclerView.setAdapter(this.getQuoteAdapter());
        // Both dimension resources are converted to whole-pixel offsets. The huge one is passed to
        // the decoration twice and the regular one once.
        int spacingVertical = this.getResources().getDimensionPixelOffset(R.dimen.offset_regular);
        int spacingHorizontal = this.getResources()
            .getDimensionPixelOffset(R.dimen.offset_huge);
        SpacingItemDecoration decoration = new SpacingItemDecoration(spacingVertical, spacingHorizontal,
            spacingHorizontal, 0, false, false, 48, null);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is created enabled and registered with this fragment as its lifecycle
        // owner. The dispatcher therefore calls it only while the fragment is started and drops it
        // when the fragment is destroyed. While it is active, back goes through navigateBackOrHome
        // and not through the default pop.
        OnBackPressedCallback callback =
            new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FavoritesFragment.access$navigateBackOrHome(FavoritesFragment.this);
            }
        };
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected FragmentFavoritesBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is not attached to the container here, because the fragment framework adds it.
        FragmentFavoritesBinding binding = FragmentFavoritesBinding.inflate(layoutInflater, container,
            false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }
}
