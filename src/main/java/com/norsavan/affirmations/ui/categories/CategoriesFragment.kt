/*
 * Shows the full category list with a search box, chips for the selected categories and a second
 * list fed from the popular categories, and passes user actions to CategoriesViewModel. Data moves
 * one way: view-model LiveData values go to the private observer classes, which unwrap them
 * through handleResource and call the fragment's methods that fill the adapters, rebuild chips and
 * show toasts. Clicks, chips, edits and deletes call back into the view model, and their results
 * come back on other LiveData streams that decide where to navigate. The fragment fields toast and
 * selectedCategory carry state between a click and the later list update or premium event that
 * answers it.
 */
package com.norsavan.affirmations.ui.categories

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.categories.injection.TalroToFragment
import categorylist.CategoriesAdapter
import com.norsavan.affirmations.R
import app.motivation.model.Category
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent
import com.norsavan.affirmations.ui.showConfirmationDialog
import app.binding.CategoriesFragmentBinding
import app.ui.extensions.addCategoryChips
import app.ui.extensions.navigateSafely
import app.ui.extensions.showToast
import app.ui.extensions.showToastMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.category2.CategoryAdapter

class CategoriesFragment : TalroToFragment<CategoriesFragmentBinding>() {

    /**
     * Scoped to the fragment, so it outlives view recreation along with the lazily built adapters
     * below.
     */
    private val viewModel: CategoriesViewModel by viewModels()

    /**
     * A lazy field of the fragment rather than the view, so the adapter and its lastFlowValue
     * survive the view being destroyed and recreated.
     */
    private val categoriesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CategoriesAdapter(
            onClick = { category -> onCategoryClicked(category) },
            onEdit = { category -> onEditCategoryClicked(category) },
            onDelete = { category -> onDeleteCategoryClicked(category) },
        )
    }

    private val pickedAdapter by lazy(LazyThreadSafetyMode.NONE) { CategoryAdapter(this::onCategoryClicked) }

    /**
     * The last toast shown, kept so the next click or view teardown can cancel it before another
     * appears.
     */
    private var toast: Toast? = null
    /**
     * The category most recently clicked or chipped; the premium event navigation and
     * showPickedCategories both read it.
     */
    private var selectedCategory: Category? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the view is first created.
        viewModel.setCurrentScreen("Categories", this.javaClass.simpleName)
    }

    override fun addObservers() {
        viewModel.allCategoriesLive.observe(
            viewLifecycleOwner,
            CategoriesListObserver(this, categoriesFragment = this)
        )
        viewModel.popularCategoriesLive.observe(
            viewLifecycleOwner,
            PickedListObserver(this, categoriesFragment = this)
        )
        viewModel.closeScreenLive.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        // Expects selectedCategory to have been set by an earlier click, since its id is passed to
        // the dialog.
        viewModel.premiumEventLive.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(
                CategoriesDirections.actionToCategoryEmptyDialog(selectedCategory!!.id)
            )
        }
        viewModel.feedbackLive.observe(
            viewLifecycleOwner,
            ProActionObserver(this, categoriesFragment = this, viewModel = viewModel)
        )
        viewModel.canAddCategoryLive.observe(
            viewLifecycleOwner,
            NavigateOnBooleanObserver(this, categoriesFragment = this)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view's lifecycle, so collection stops when the view is destroyed and
            // starts again when it is recreated.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The first value only seeds lastFlowValue; later values reload only when they
                // differ. Trace: null then A just stores A; A then A does nothing; A then B
                // reloads and stores B. Because lastFlowValue sits on the adapter, a recreated
                // view compares against the value seen before.
                viewModel.subscriptionFlow.collect { event ->
                    if (categoriesAdapter.lastFlowValue != event && categoriesAdapter.lastFlowValue != null) {
                        viewModel.loadCategories()
                    }
                    categoriesAdapter.lastFlowValue = event
                }
            }
        }

        viewModel.selectHintLive.observe(
            viewLifecycleOwner,
            HomeNavigationObserver(this, categoriesFragment = this)
        )

        // Each call of addObservers also asks for a fresh load, so each new view gets current
        // data.
        viewModel.loadCategories()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoriesFragmentBinding {
        return CategoriesFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The adapters belong to the fragment, so the recycler views let go of them and any toast is
     * cancelled before the base class clears the binding.
     */
    override fun clearBinding() {
        cancelToast()
        binding.recyclerViewCategories.adapter = null
        binding.recyclerViewPopularCategories.adapter = null
        super.clearBinding()
    }

    override fun onBeforeViewReady() {
        // Tied to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed. It replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                navigateBackToHome()
            }
        })
        binding.toolbar.setOnMenuItemClickListener {
            // The answer comes back on canAddCategoryLive and is handled by
            // NavigateOnBooleanObserver.
            viewModel.observeCanAddCategory()
            true
        }
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            // Every edit re-filters, so the list and empty state follow the text as it is typed.
            override fun afterTextChanged(s: Editable?) = filterCategories(s.toString())
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.recyclerViewCategories.adapter = categoriesAdapter
        binding.recyclerViewPopularCategories.adapter = pickedAdapter

        // Both keys are checked on their own, so one result can both trigger a reload and enable a
        // category.
        setFragmentResultListener("categories_fragment_request_key") { _, bundle ->
            // Reload categories when requested
            if (bundle.getBoolean("reload_categories_key")) {
                viewModel.loadCategories()
            }

            // Enable the category of a newly created quote
            if (bundle.containsKey("created_quote_category_id_key")) {
                viewModel.enableCategory(bundle.getInt("created_quote_category_id_key"))
            }
        }
    }

    private fun filterCategories(query: String) {
        // Taken before filtering, so updateEmptyState gets the count from before the query and can
        // compare it with the count afterwards.
        val categories = categoriesAdapter.currentList.size
        categoriesAdapter.filter.filter(query) {
            // Runs after the filter reports completion. The short delay lets the adapter finish
            // updating first. The hasBinding check skips the update when the view has already been
            // torn down.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                if (hasBinding()) {
                    updateEmptyState(categories)
                }
            }
        }
    }

    private fun navigateBackToHome() {
        // Goes back to More when opened from there, otherwise returns to Home.
        val nav = findNavController()
        val currentId = nav.currentDestination?.id
        // Only acts while Categories is the current destination; otherwise the back press does
        // nothing.
        if (currentId == R.id.nav_categories) {
            val prevId = nav.previousBackStackEntry?.destination?.id
            if (prevId == R.id.nav_more) {
                nav.popBackStack()
            } else {
                // popBackStack returns false when Home is not on the back stack, so Home is then
                // reached by a fresh navigation.
                if (!nav.popBackStack(R.id.nav_home, false)) {
                    nav.navigateSafely(R.id.nav_home)
                }
            }
        }
    }

    /**
     * Taken together, the branches show popularContainer whenever the adapter's current list is
     * empty and hide it otherwise. Trace: 5 before and 0 after matches only the last branch, so it
     * shows. 5 before and 2 after hits the middle branch and hides it. The search start icon is
     * shown only while the query is blank.
     */
    private fun updateEmptyState(filteredCategories: Int) {
        val isQueryEmpty = binding.editTextSearch.editableText.isBlank()
        if (isQueryEmpty.not()) {
            clearSearchIcon()
        } else {
            showSearchIcon()
        }
        val categories = categoriesAdapter.currentList.size
        if (categories == 0 && filteredCategories == 0) {
            showEmptyState()
        } else if (categories >= filteredCategories || categories in 1..filteredCategories) {
            hideEmptyState()
        } else if (categories == 0) {
            showEmptyState()
        }
    }

    private fun showPickedCategories(categories: List<Category>) {
        // The full list is submitted first, then the current query is applied again, so a refresh
        // keeps the visible list filtered.
        categoriesAdapter.submitList(categories)
        categoriesAdapter.filter.filter(binding.editTextSearch.editableText.toString())
        // Chips are rebuilt from the selected categories in the new list on each update.
        binding.chipGroupPickedCategories.addCategoryChips(
            categories = categories.filter { category -> category.isSelected },
            onChipClicked = { category -> onChipClicked(category) })
        // selectedCategory holds the last seen state of that category, so the toast appears only
        // when that category goes from unselected to selected in the new list.
        selectedCategory?.let { prevSelectedCategory ->
            categories.firstOrNull { category -> category.id == prevSelectedCategory.id }
                ?.let { newSelectedCategory ->
                    selectedCategory = newSelectedCategory
                    if (newSelectedCategory.isSelected && prevSelectedCategory.isSelected.not()) {
                        toast = context?.showToast(
                            getString(
                                R.string.category_selected_placeholder,
                                newSelectedCategory.name
                            )
                        )
                    }
                }
        }
    }

    /**
     * Fed by popularCategoriesLive through PickedListObserver; it only replaces the second list's
     * contents.
     */
    private fun submitPickedCategories(popular: List<Category>) {
        pickedAdapter.submitList(popular)
    }

    private fun onCategoryClicked(category: Category) {
        // Dropping the old toast first keeps a stale message from staying on screen over the new
        // one.
        cancelToast()
        if (category.isLocked.not()) {
            selectedCategory = category
            // Passes the selection state from before the click, and remembers the category so the
            // next list update can tell whether it became selected.
            viewModel.onCategoryClicked(category, category.isSelected)
        } else {
            val action = getString(R.string.category_locked_placeholder, category.name)
            toast = context?.showToast(action)
            // Locked categories are not sent to the view model; the user gets a toast and is taken
            // to the subscription screen.
            findNavController().navigateSafely(R.id.subscriptionFragment)
        }
        // Runs in both the locked and unlocked branches.
        sendReloadQuotesResult()
    }

    private fun onChipClicked(category: Category) {
        selectedCategory = category
        // Unlike a list click, a chip always passes click = true, whatever the category's current
        // state.
        viewModel.onCategoryClicked(category, click = true)
    }

    private fun onDeleteCategoryClicked(category: Category) {
        // Categories that hold quotes get a warning that the quotes go too, and the button reads
        // as deleting both.
        val title = if (category.hasQuotes) {
            R.string.by_deleting_this_category_you_will_also_delete_the_quotes_that_are_inside
        } else {
            R.string.are_you_sure_you_want_to_delete_this_category
        }
        val action = if (category.hasQuotes) R.string.delete_both else R.string.delete
        showConfirmationDialog(
            fragmentTag = "DeleteCategoryDialog",
            iconRes = R.drawable.ic_danger_triangle,
            titleRes = R.string.delete_category,
            messageRes = title,
            positiveBtnRes = action,
            negativeBtnRes = R.string.cancel,
            onSubmit = { viewModel.removeCategoryById(category.id) },
        )
        // Runs as soon as the dialog is shown, before the user answers it.
        sendReloadQuotesResult()
    }

    private fun onEditCategoryClicked(category: Category) {
        findNavController().navigateSafely(
            CategoriesDirections.actionToEditCategoryDialog(category.id)
        )
        sendReloadQuotesResult()
    }

    private fun hideEmptyState() {
        binding.popularContainer.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.popularContainer.visibility = View.VISIBLE
    }

    private fun showSearchIcon() {
        binding.wrapperEditTextSearch.startIconDrawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.search)
    }

    private fun clearSearchIcon() {
        binding.wrapperEditTextSearch.startIconDrawable = null
    }

    private fun cancelToast() {
        toast?.cancel()
        toast = null
    }

    private class ProActionObserver(
        private val fragment: Fragment,
        private val categoriesFragment: CategoriesFragment,
        private val viewModel: CategoriesViewModel
    ) : Observer<UiEvent<Boolean>> {

        override fun onChanged(event: UiEvent<Boolean>) {
            // A null result ends the call, so the action runs only when getContentIfNotHandled
            // hands over content.
            val resource = event.getContentIfNotHandled() ?: return
            fragment.handleResource(resource) { isPremiumUser ->
                if (isPremiumUser) {
                    categoriesFragment.findNavController()
                        .navigateSafely(CategoriesDirections.actionToFeedbackFragment())
                } else {
                    // The result of this call comes back on selectHintLive and is handled by
                    // HomeNavigationObserver.
                    viewModel.observeSelectHint()
                }
            }
        }
    }

    private class HomeNavigationObserver(
        private val fragment: Fragment,
        private val categoriesFragment: CategoriesFragment
    ) : Observer<UiEvent<Boolean>> {

        override fun onChanged(event: UiEvent<Boolean>) {
            val resource = event.getContentIfNotHandled() ?: return
            fragment.handleResource(resource) { isPremiumUser ->
                if (isPremiumUser) {
                    categoriesFragment.findNavController()
                        .navigateSafely(CategoriesDirections.actionToSelectCategoriesDialog())
                }
            }
        }
    }

    private class NavigateOnBooleanObserver(
        private val fragment: Fragment,
        private val categoriesFragment: CategoriesFragment
    ) : Observer<UiEvent<Boolean>> {

        override fun onChanged(event: UiEvent<Boolean>) {
            val resource = event.getContentIfNotHandled() ?: return
            fragment.handleResource(resource) { isPremiumUser ->
                val action = when {
                    isPremiumUser -> CategoriesDirections.actionToCreateCategoryDialogFragment()
                    else -> CategoriesDirections.actionToCategoriesLimitReachedDialog()
                }
                categoriesFragment.findNavController().navigateSafely(action)
            }
        }
    }

    private class PickedListObserver(
        private val fragment: Fragment,
        private val categoriesFragment: CategoriesFragment
    ) : Observer<Resource<List<Category>>> {

        override fun onChanged(resource: Resource<List<Category>>) {
            // Sends the popular categories list to the second adapter.
            fragment.handleResource(resource) { categoriesFragment.submitPickedCategories(it) }
        }
    }

    private class CategoriesListObserver(
        private val fragment: Fragment,
        private val categoriesFragment: CategoriesFragment
    ) : Observer<Resource<List<Category>>> {

        override fun onChanged(resource: Resource<List<Category>>) {
            // Sends the full category list to showPickedCategories, which fills the main list, the
            // chips and the selection toast.
            fragment.handleResource(resource) { categoriesFragment.showPickedCategories(it) }
        }
    }

    private class ErrorMessageObserver<T>(private val fragment: Fragment) :
        Observer<UiEvent<T>> {

        override fun onChanged(event: UiEvent<T>) {
            val resource = event.getContentIfNotHandled() ?: return
            // Success runs nothing here, so only an error or a missing payload gives visible
            // feedback, as a toast.
            fragment.handleResource(resource) { }
        }
    }

    companion object
}

/** Passes loaded data to [onSuccess]; otherwise shows the resource's message as a toast. */
private inline fun <T> Fragment.handleResource(resource: Resource<T>, onSuccess: (T) -> Unit) {
    // A success (or a UiSuccessEvent, which carries Status.Loading) with data goes to onSuccess;
    // other statuses return silently. A success with null data falls through to the toast.
    val message = when (resource.status) {
        Status.Success, Status.Loading -> {
            resource.data?.let {
                onSuccess(it)
                return
            }
            resource.message ?: ""
        }
        // An Error never reaches onSuccess, even when it carries data.
        Status.Error -> resource.message ?: ""
        else -> return
    }
    resource.exception
    showToastMessage(message)
}
