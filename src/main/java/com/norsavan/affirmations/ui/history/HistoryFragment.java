/*
 * Shows the user's quote history as a searchable list with per-quote open, share, favourite and
 * delete actions, plus a delete-all toolbar action. The view model and adapter are lazy fields.
 * The adapter's four click callbacks reach the private handlers through the public static
 * accessors. The history LiveData, observed from onViewReady, feeds showQuotes. Mutations go to
 * the view model, which refetches history and posts a new list. Back presses and the toolbar
 * navigation icon share navigateToMore, which pops to the More destination only while History is
 * current.
 */
package com.norsavan.affirmations.ui.history;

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

import app.quote.BaseQuoteAdapter;
import app.di.history.HiltHistoryFragment;
import app.binding.HistoryBinding;
import app.ui.extensions.FragmentKt;
import app.ui.extensions.ViewKt;
import app.motivation.model.Quote;

import collections.Lambda;
import collections.Reflection;

import com.google.android.material.appbar.MaterialToolbar;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.ViewBindingFragment;

import decoration.SpacingItemDecoration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import routing.FragmentNavigation;

import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.LazyValue;

public final class HistoryFragment extends HiltHistoryFragment<HistoryBinding> {

    /**
     * Resolved on the first getViewModel call and scoped to this fragment's own view model store,
     * as wired in the constructor.
     */
    private final kotlin.Lazy viewModel;
    /**
     * Built once per fragment instance and kept across view recreations, which is why clearBinding
     * detaches it from the RecyclerView.
     */
    private final kotlin.Lazy quoteAdapter;

    public HistoryFragment() {
        super();
        // The owner chain starts from this fragment, so the store, extras and factory providers
        // all treat this fragment as the view model owner.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE computes each value once without locking, so first access must not race across
        // threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // One owner lazy is shared by the three providers below, so the owner is computed at most
        // once.
        LazyValue ownerLazy = LazyKt.lazy(mode, new StoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.b(HistoryViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
        this.quoteAdapter = LazyKt.lazy(mode, new QuoteAdapterProvider());
    }


    @Override
    protected HistoryBinding inflateBinding(LayoutInflater inflater,
                                            ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        HistoryBinding inflate = HistoryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, with the fixed name History and the runtime class
        // name, here HistoryFragment.
        HistoryViewModel viewModel = this.getViewModel();
        String simpleName = HistoryFragment.this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        viewModel.setCurrentScreen("History", simpleName);
    }

    @Override
    protected void onViewReady() {
        // The view lifecycle owner stops delivery when the view is destroyed and redelivers the
        // latest resource to a new view. The same fragment is passed both as the toast host and as
        // the list target.
        this.getViewModel().getHistory().observe(this.getViewLifecycleOwner(), new HistoryResourceObserver<Object>(this, this));
    }

    @Override
    protected void clearBinding() {
        ((HistoryBinding) this.getBinding()).recyclerViewHistories.setAdapter(null);
        super.clearBinding();
    }

    @Override
    protected void onBeforeViewReady() {
        HistoryBinding binding = (HistoryBinding) this.getBinding();
        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewKt.applySystemBarInsets(toolbar);
        // Only the delete-all item is consumed; returning false leaves other items to default
        // handling.
        binding.toolbar.setOnMenuItemClickListener((MenuItem it) -> {
            if (it.getItemId() == R.id.action_delete_all) {
                // Nothing is deleted unless the user confirms. On confirm, DeleteAllConfirmHandler
                // runs the delete and then sends the reload result.
                ViewBindingFragment.showConfirmationDialog(
                        HistoryFragment.this,
                        "DeleteAllQuotesHistoryDialog",
                        R.drawable.ic_danger_triangle,
                        R.string.delete_history_quotes_dialog_title,
                        R.string.delete_history_quotes_dialog_body,
                        R.string.delete,
                        R.string.cancel,
                        null,
                        new DeleteAllConfirmHandler(HistoryFragment.this),
                        null,
                        null,
                        768,
                        null
                );
                return true;
            }
            return false;
        });
        binding.toolbar.setNavigationOnClickListener((View it) -> {
            HistoryFragment.this.navigateToMore();
        });
        TextView editTextSearch = binding.editTextSearch;
        Intrinsics.checkNotNullExpressionValue(editTextSearch, "editTextSearch");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes the whole current text to the adapter's filter. Android's
                // Filter works off the main thread and publishes results back, so the list updates
                // asynchronously.
                HistoryFragment.this.filterQuotes(s);

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        editTextSearch.addTextChangedListener(watcher);
        binding.buttonGoToQuotes.setOnClickListener((View v) -> {
            // Pops back to the home destination; inclusive false keeps home itself on the stack.
            FragmentNavigation.a(HistoryFragment.this).popBackStack(R.id.nav_home, false);
        });
        binding.recyclerViewHistories.setAdapter(this.getAdapter());
        // Regular spacing fills the first slot of the decoration, and the huge offset fills the
        // next two.
        int quoteSpacing = this.getResources().getDimensionPixelOffset(R.dimen.offset_regular);
        int topOffset = this.getResources().getDimensionPixelOffset(R.dimen.offset_huge);
        SpacingItemDecoration item = new SpacingItemDecoration(
                quoteSpacing,
                topOffset,
                topOffset,
                0,
                false,
                false,
                48,
                null
        );
        binding.recyclerViewHistories.addItemDecoration(item);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when it is destroyed. While active, back on this screen
        // goes through navigateToMore.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        HistoryFragment.this.navigateToMore();
                    }
                }
        );
    }

    private final void navigateToMore() {
        NavController navController = FragmentNavigation.a(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        // The pop happens only if History is still current. A back press delivered after the
        // screen has already changed therefore does nothing.
        boolean isOnHistory = currentDestination != null &&
                currentDestination.getId() == R.id.historyFragment;
        if (isOnHistory) {
            // Returns to the More destination, keeping it on the stack.
            navController.popBackStack(R.id.nav_more, false);
        }
    }

    private final void returnQuoteToHome(Quote quote) {
        Activity activity = this.getActivity();
        if (activity != null) {
            // The quote id is written under the key quote. With no activity or intent the write is
            // skipped, but the pop to home still happens.
            Intent activityIntent = activity.getIntent();
            if (activityIntent != null) {
                activityIntent.putExtra("quote", quote.getQuoteId());
            }

        }
        FragmentNavigation.a(HistoryFragment.this).popBackStack(R.id.nav_home, false);
    }

    private final void showQuotes(List<Quote> quotes) {
        View emptyContainer = ((HistoryBinding) this.getBinding()).emptyContainer;
        Intrinsics.checkNotNullExpressionValue(emptyContainer, "binding.emptyContainer");
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty state shows only for an empty list.
        // The adapter receives the list in both cases.
        emptyContainer.setVisibility(quotes.isEmpty() ? 0 : 8);
        this.getAdapter().submitList(quotes);
    }

    private final void confirmDeleteQuote(Quote quote) {
        // Runs only when the user confirms; the view model then refetches history after the
        // delete.
        Function1 deleteAction = unit -> {
            this.getViewModel().deleteQuote(quote);
            return Unit.INSTANCE;
        };
        ViewBindingFragment.showConfirmationDialog(
                this,
                "DeleteQuoteFromHistoryDialog",
                R.drawable.ic_danger_triangle,
                R.string.delete_your_quote_dialog_title,
                R.string.delete_quote_dialog_body,
                R.string.delete,
                R.string.cancel,
                null,
                deleteAction,
                null,
                null,
                768,
                null
        );
    }


    private final void toggleFavourite(Quote quote) {
        // Passes the current state, which the view model inverts. For example, a quote with
        // isInFavorite true is sent as false, and history is then reloaded.
        this.getViewModel().updateFavourite(quote.getQuoteId(), quote.isInFavorite());
        this.sendReloadQuotesResult();
    }

    private final void shareQuote(Quote quote) {
        // Only the quote text is shared.
        FragmentKt.shareText(this, quote.getText());

    }

    private final void filterQuotes(Editable s) {
        // Matching is decided by the adapter's Filter; an empty text is passed like any other.
        this.getAdapter().getFilter().filter(s);
    }

    private final BaseQuoteAdapter getAdapter() {
        return (BaseQuoteAdapter) this.quoteAdapter.getValue();
    }

    private final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModel.getValue();
    }

    // Static accessors used by the callback classes of this screen.
    public static final HistoryViewModel getViewModelFor(HistoryFragment fragment) {
        // Lets DeleteAllConfirmHandler reach the private view model getter.
        return fragment.getViewModel();
    }

    public static final void onQuoteClicked(HistoryFragment fragment, Quote quote) {
        fragment.returnQuoteToHome(quote);
    }

    public static final void onQuotesLoaded(HistoryFragment fragment, List<Quote> quotes) {
        fragment.showQuotes(quotes);
    }

    public static final void onDeleteClicked(HistoryFragment fragment, Quote quote) {
        fragment.confirmDeleteQuote(quote);
    }

    public static final void onFavouriteClicked(HistoryFragment fragment, Quote quote) {
        fragment.toggleFavourite(quote);
    }

    public static final void onShareClicked(HistoryFragment fragment, Quote quote) {
        fragment.shareQuote(quote);
    }

    /**
     * Creates the adapter on the first getAdapter call. It wires the open, share, favourite and
     * delete callbacks in that order, each holding this fragment as receiver.
     */
    private final class QuoteAdapterProvider extends Lambda<BaseQuoteAdapter> implements Function0<BaseQuoteAdapter> {
        QuoteAdapterProvider() {
            super(0);
        }

        @Override
        public final BaseQuoteAdapter invoke() {
            return new BaseQuoteAdapter(new QuoteClickedRef(HistoryFragment.this),
                    new ShareClickedRef(HistoryFragment.this),
                    new FavouriteClickedRef(HistoryFragment.this),
                    new DeleteClickedRef(HistoryFragment.this),
                    false,
                    16,
                    null
            );

        }
    }
}
