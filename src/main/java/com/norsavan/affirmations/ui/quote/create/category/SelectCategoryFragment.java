/*
 * Screen where the user picks quote categories and returns them to the create-quote destination. A
 * lazily built view model supplies a categories resource, which fills a searchable list and a chip
 * group of the picked categories. The same view model supplies events that open the
 * create-category or limit dialog. Clicks in the list and on the chips go back to the view model
 * through function-reference handlers. Saving posts the selected ids as a fragment result on the
 * activity's fragment manager, then pops back to the create-quote destination, and results from
 * other screens trigger a reload or the subscription screen.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import adapter.CategoryAdapter;
import sc.SelectCategoryFragmentBase;
import app.binding.SelectCategoryBinding;
import error.ErrorException;
import app.ui.extensions.ChipGroupKt;
import extensions.FragmentExtKt;
import extensions.NavControllerExtKt;
import extensions.ViewExtKt;
import app.motivation.model.QuoteCategory;
import app.ui.base.AnalyticsViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.norsavan.affirmations.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectCategoryFragment extends SelectCategoryFragmentBase<SelectCategoryBinding> {

    /**
     * Resolved on first access through the store, extras and factory providers that the
     * constructor builds around one shared owner.
     */
    private final Lazy viewModel;

    /**
     * Built on first access with three handlers bound to this fragment: select, unselect and
     * locked-category click.
     */
    @NotNull
    private final Lazy categoriesAdapter;

    @Override
    @NotNull
    protected SelectCategoryBinding inflateBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the root view to the container to the caller.
        SelectCategoryBinding binding = SelectCategoryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsViewModel baseVm = this.getViewModel();
        String className = SelectCategoryFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className, "this.javaClass.simpleName");
        // Reports this screen to analytics on every resume, using a fixed screen name and the
        // class's simple name.
        baseVm.setCurrentScreen("SelectCategory", className);
    }

    @Override
    protected void onViewReady() {
        SelectCategoryViewModel vm = this.getViewModel();
        // Both observers are bound to the view lifecycle owner, so they stop with the view and are
        // added again for each new view.
        vm.getCategories().observe(
                this.getViewLifecycleOwner(),
                new ResourceObserver<>(
                        new ErrorHandler(this),
                        new DataLoadedHandler(this)
                )
        );
        // In this observer true opens the create-category dialog and false opens the limit dialog;
        // errors become toasts.
        vm.getErrorEvents().observe(
                this.getViewLifecycleOwner(),
                new ResourceStatusObserver<>(this, this)
        );
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Back presses take the same path as the toolbar's navigation icon. The callback is tied
        // to this fragment's lifecycle, so it only acts while the fragment is started and is
        // removed when the fragment is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SelectCategoryFragment.this.returnToCreateQuote();
            }
        });
    }

    /**
     * The adapter lives in a fragment-scoped lazy field and is reused by later views. It is
     * therefore detached from the RecyclerView before the base class releases the binding.
     */
    @Override
    protected void clearBinding() {
        ((SelectCategoryBinding)this.getBinding()).recyclerViewCategories.setAdapter(null);
        super.clearBinding();
    }

    @Override
    protected void onBeforeViewReady() {
        SelectCategoryBinding binding = (SelectCategoryBinding)this.getBinding();
        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewExtKt.applySystemBarInsets(toolbar);

        binding.toolbar.setNavigationOnClickListener(
                view -> this.returnToCreateQuote()
        );

        // The click only asks the view model; the dialogs are opened by the event observer
        // registered in onViewReady.
        binding.buttonCreateCategory.setOnClickListener(
                view -> this.getViewModel().createCategory()
        );

        TextView editTextSearch = binding.editTextSearch;
        Intrinsics.checkNotNullExpressionValue(editTextSearch, "editTextSearch");

        // Filtering runs after each edit. Only afterTextChanged does anything; the other two
        // callbacks are empty.
        editTextSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(@Nullable Editable s) {
                        SelectCategoryFragment.this.filterCategories(s);
                    }

                    @Override
                    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    }
                }
        );

        // Every new view is given the same lazily created adapter instance.
        binding.recyclerViewCategories.setAdapter(this.getCategoriesAdapter());

        binding.buttonSaveCategory.setOnClickListener(
                view -> this.submitSelection()
        );

        // Registered on the parent fragment manager with this fragment as lifecycle owner. A true
        // reload flag reloads the categories, and a missing flag counts as false.
        androidx.fragment.app.FragmentKt.setFragmentResultListener(this,
                "categories_fragment_request_key", new Function2<String, Bundle, Unit>() {
            public final void onReload(@NotNull String requestKey, @NotNull Bundle bundle) {
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (bundle.getBoolean("reload_categories_key", false)) {
                    SelectCategoryFragment.this.getViewModel().loadData();
                }
            }

            @Override
            public Unit invoke(String requestKey, Bundle bundle) {
                this.onReload(requestKey, bundle);
                return Unit.INSTANCE;
            }
        });

        // The locked dialog posts its answer to the activity's fragment manager: listened for there.
        LockedCategoryResultHandler lockedResult = new LockedCategoryResultHandler(this);
        // Passing this fragment as the lifecycle owner removes the listener when the fragment is
        // destroyed.
        this.requireActivity().getSupportFragmentManager().setFragmentResultListener("dialog_category_locked", this, lockedResult::invoke);
    }

    /**
     * The destination guard makes a tap that arrives after the screen has left the top of the
     * stack do nothing. Otherwise the method posts the selected ids and pops back to
     * createQuoteFragment, which stays on the stack.
     */
    private void submitSelection() {
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.selectCategoryFragment) {
            Bundle resultBundle = new Bundle(1);
            resultBundle.putIntArray("category_ids", this.getViewModel().getSelectedCategoryIds());
            // The result goes to the activity's fragment manager, so it reaches only a listener
            // registered there under "select_category".
            this.requireActivity().getSupportFragmentManager().setFragmentResult("select_category", resultBundle);
            navController.popBackStack(R.id.createQuoteFragment, false);
        }
    }

    /**
     * Uses the same destination guard as submitSelection, but pops back without posting a result.
     */
    private void returnToCreateQuote() {
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.selectCategoryFragment) {
            navController.popBackStack(R.id.createQuoteFragment, false);
        }
    }

    private void filterCategories(Editable s) {
        // The adapter's Filter does the work; a null Editable is passed through unchanged.
        this.getCategoriesAdapter().getFilter().filter(s);
    }

    void onCategorySelected(QuoteCategory category) {
        this.getViewModel().selectCategory(category);
    }

    void onCategoryUnselected(QuoteCategory category) {
        this.getViewModel().deselectCategory(category);
    }

    /**
     * A chip stands for a picked category, so clicking it deselects that category.
     */
    void onChipClicked(QuoteCategory category) {
        this.getViewModel().deselectCategory(category);
    }

    /**
     * Gives the adapter the full list, then adds a chip for each category marked selected, in list
     * order. Example: for A (selected), B and C (selected), the chip group receives A and then C.
     */
    void onDataLoaded(List<QuoteCategory> categories) {
        this.getCategoriesAdapter().setCategories(categories);
        ChipGroup chipGroupPickedCategories = ((SelectCategoryBinding)this.getBinding()).chipGroupPickedCategories;
        Intrinsics.checkNotNullExpressionValue(chipGroupPickedCategories, "binding.chipGroupPickedCategories");

        ArrayList<QuoteCategory> selectedCategories = new ArrayList<>();
        for (QuoteCategory category : categories) {
            if (category.isSelected()) {
                selectedCategories.add(category);
            }
        }

        ChipGroupKt.addVisibleChips(chipGroupPickedCategories,
                selectedCategories, new ChipClickHandler(this));
    }

    /**
     * Opens the locked-category dialog; per the comment in onBeforeViewReady, its answer returns
     * through onLockedCategoryResult.
     */
    void onLockedCategoryClicked(QuoteCategory category) {
        NavDirections directions = CategoryDirections.Companion.actionToCategoryLockedDialogFragment();
        NavControllerExtKt.navigateSafely(androidx.navigation.fragment.FragmentKt.findNavController(this), directions);
    }

    void onLockedCategoryResult(String requestKey, Bundle bundle) {
        // A missing subscribe flag reads as false, so only an explicit true opens the subscription
        // screen.
        if (bundle.getBoolean("subscribe")) {
            NavDirections directions = CategoryDirections.Companion.actionToSubscriptionFragment();
            NavControllerExtKt.navigateSafely(androidx.navigation.fragment.FragmentKt.findNavController(this), directions);
        }
    }

    void openCreateCategoryDialog() {
        NavDirections directions = CategoryDirections.Companion.actionToCreateCategoryDialogFragment();
        NavControllerExtKt.navigateSafely(androidx.navigation.fragment.FragmentKt.findNavController(this), directions);
    }

    void openCategoryLimitDialog() {
        NavDirections directions = CategoryDirections.Companion.actionToCategoriesLimitReachedDialog();
        NavControllerExtKt.navigateSafely(androidx.navigation.fragment.FragmentKt.findNavController(this), directions);
    }

    /**
     * An ErrorException always shows the only_one_category_per_quote_is_allowed string. Otherwise
     * the throwable's message is shown, or defaultMessage when there is no throwable or its
     * message is null. Example: a null exception with defaultMessage "x" shows "x".
     */
    void handleError(String defaultMessage, Throwable exception) {
        String message;
        if (exception instanceof ErrorException) {
            message = this.requireContext().getString(R.string.only_one_category_per_quote_is_allowed);
            Intrinsics.checkNotNullExpressionValue(message, "requireContext().getStri\u2026ory_per_quote_is_allowed)");
        } else {
            message = exception != null ? exception.getMessage() : null;
            message = message == null ? defaultMessage : message;
        }

        FragmentExtKt.showToastMessage(this, message);
    }

    private CategoryAdapter getCategoriesAdapter() {
        return (CategoryAdapter)this.categoriesAdapter.getValue();
    }

    private SelectCategoryViewModel getViewModel() {
        return (SelectCategoryViewModel)this.viewModel.getValue();
    }

    /**
     * Only sets up the two lazies; the view model and adapter are created on first access.
     * LazyThreadSafetyMode.NONE skips synchronization, so both lazies must be read from a single
     * thread.
     */
    public SelectCategoryFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // One lazily resolved owner is shared by the store, extras and factory providers.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(mode, new ViewModelOwnerProvider(fragmentProvider));
        // The store and factory both come from this fragment, so the view model is scoped to this
        // screen rather than to the activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SelectCategoryViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner)
        );
        // The handlers hold this fragment, so the adapter calls back into whichever view is
        // current when a click arrives.
        this.categoriesAdapter = LazyKt.lazy(mode, new Function0<CategoryAdapter>() {

            @NotNull
            @Override
            public final CategoryAdapter invoke() {
                return new CategoryAdapter(new SelectedCategoryHandler(SelectCategoryFragment.this),
                        new UnselectedCategoryHandler(SelectCategoryFragment.this),
                        new LockedCategoryClickHandler(SelectCategoryFragment.this));
            }
        });
    }
}
