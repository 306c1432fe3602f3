/*
 * Screen for writing a new quote or editing an existing one, with its author and categories, then
 * saving it and opening a follow-up dialog. Data flows from the view model's `LiveData` of
 * `Resource` values into inner observers, which fill the text fields, set the category button
 * label, load the background image and pick a light or dark text palette. User input goes back to
 * the view model on each focus change and again on save. In edit mode the form opens disabled
 * until the toolbar menu is tapped. The category picker hands its choice back as a fragment
 * result.
 */
package com.norsavan.affirmations.ui.quote.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.CreateQuoteFragmentBinding
import app.motivation.model.BackgroundSource
import app.ui.extensions.applyImeInsets
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.fadeIn
import app.ui.extensions.isDarkMode
import app.ui.extensions.loadImage
import app.ui.extensions.safeNavigate
import app.ui.extensions.EditTextKt
import app.ui.extensions.showToastMessage
import app.ui.extensions.showToastResource
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import createquote.CreateQuoteHiltFragment

class CreateQuoteFragment : CreateQuoteHiltFragment<CreateQuoteFragmentBinding>() {

    /**
     * Scoped to this fragment, so the form state lasts across configuration changes but not beyond
     * this screen.
     */
    private val viewModel by viewModels<CreateQuoteViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = CreateQuoteFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An existing quote opens read-only. The toolbar menu item shown by setReadOnlyState is
        // the way back into editing.
        if (viewModel.isEditing) {
            setReadOnlyState()
        }
        binding.toolbar.applySystemBarInsets()
        binding.buttonSave.applyImeInsets()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback goes away with the
        // fragment. While attached, system back goes through the same guarded navigateBack as the
        // toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen("CreateQuote", CreateQuoteFragment::class.java.simpleName)
    }

    override fun onBeforeViewReady() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                navigateBack()
            }
            // The clicked item is not inspected, so any menu item unlocks the form with the
            // fade-in animation.
            toolbar.setOnMenuItemClickListener { menuItem ->
                setEditableState(true)
                true
            }
            EditTextKt.setNextImeAction(textInputEditText)
            // Focus listeners fire both when focus is gained and when it is lost, so the view
            // model receives the current text on each change. saveQuote still rereads the fields,
            // because the last edit may not have moved focus.
            textInputEditText.setOnFocusChangeListener { v, _ ->
                val quote = (v as EditText).text.toString()
                viewModel.setQuote(quote)
            }
            editTextAuthor.setOnFocusChangeListener { v, _ ->
                val author = (v as EditText).text.toString()
                viewModel.setAuthor(author)
            }
            buttonPickCategory.setOnClickListener {
                openCategoryPicker()
            }
            buttonSave.setOnClickListener {
                saveQuote()
            }
        }
        // Registered on the activity's fragment manager and bound to the view lifecycle. The
        // picker must set its result on that same manager under "select_category", or nothing
        // arrives here.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "select_category",
            viewLifecycleOwner,
        ) { key, bundle ->
            onCategoriesSelected(key, bundle)
        }
    }

    override fun addObservers() {
        viewModel.quote.observe(viewLifecycleOwner, QuoteTextObserver())
        viewModel.author.observe(viewLifecycleOwner, FieldTextObserver())
        viewModel.formattedCategories.observe(viewLifecycleOwner, ButtonTextObserver())
        viewModel.backgrounds.observe(viewLifecycleOwner, BackgroundObserver(viewModel))
    }

    private fun navigateBack() {
        // Navigating up only when this fragment is the current destination keeps a late or
        // repeated back press from popping a screen above or below it.
        findNavController().let { navController ->
            if (navController.currentDestination?.id == R.id.createQuoteFragment) {
                navController.navigateUp()
            }
        }
    }

    private fun openCategoryPicker() {
        // The current selection is passed along so the picker can start from it.
        val directions = QuoteCreateDirections.actionToSelectCategoryFragment(
            viewModel.categoryIds.toIntArray(),
        )
        findNavController().safeNavigate(directions)
    }

    private fun saveQuote() {
        val quote = binding.textInputEditText.text.toString()
        val author = binding.editTextAuthor.text.toString()
        // On failure validateInput has already shown a toast, so nothing is saved and the screen
        // stays put.
        if (quote.validateInput(viewModel.categoryIds)) {
            viewModel.setQuote(quote)
            viewModel.setAuthor(author)
            viewModel.save()
            // The dialog opens right after save() is called, without waiting for a result.
            navigateToBackgroundPicker()
            hideLoading()
        }
    }

    private fun onCategoriesSelected(key: String, bundle: Bundle) {
        // A result without "category_ids" is ignored and leaves the form unchanged.
        bundle.getIntArray("category_ids")?.let { selectedIds ->
            viewModel.selectCategories(selectedIds)
            // Together these two calls leave the menu item hidden, all controls enabled and the
            // save button fully opaque without animation.
            setReadOnlyState()
            setEditableState(false)
        }
    }

    /**
     * Whatever the argument, this hides the edit menu item and enables every control. The flag
     * only chooses between fading the save button in and showing it at once.
     */
    private fun setEditableState(visible: Boolean) {
        binding.apply {
            toolbar.menu.findItem(R.id.edit_your_quote).isVisible = false
            buttonSave.isEnabled = true
            editTextAuthor.isEnabled = true
            textInputEditText.isEnabled = true
            buttonPickCategory.isEnabled = true
            if (visible) {
                buttonSave.fadeIn()
            } else {
                buttonSave.alpha = 1f
            }
        }
    }

    private fun setReadOnlyState() {
        binding.apply {
            toolbar.menu.findItem(R.id.edit_your_quote).isVisible = true
            buttonSave.alpha = 0f
            editTextAuthor.isEnabled = false
            textInputEditText.isEnabled = false
            buttonPickCategory.isEnabled = false
            buttonSave.isEnabled = false
        }
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun navigateToBackgroundPicker() {
        // Example: pendingCategoryId 4 with categoryIds [4, 7] passes 4. With [7, 4], or with no
        // categories, it passes -1. Only a match with the first category counts.
        val pendingId = viewModel.pendingCategoryId
        val categoryId = viewModel.categoryIds.firstOrNull()
        val checkedId = if (categoryId != null && pendingId == categoryId) {
            viewModel.pendingCategoryId
        } else {
            -1
        }
        val directions = QuoteCreateDirections.actionToQuoteCreatedDialog(
            editMode = viewModel.isEditing,
            pendingCategoryId = checkedId,
        )
        findNavController().safeNavigate(directions)
    }

    /**
     * Writes the author field. On Success or Loading with null data, the resource message is
     * toasted, or an empty string when there is no message.
     */
    private inner class FieldTextObserver<T> : Observer<Resource<T>> {
        override fun onChanged(resource: Resource<T>) {
            when (resource.status) {
                Status.Success, Status.Loading -> {
                    val text = resource.data as String?
                    if (text != null) {
                        binding.editTextAuthor.setText(text)
                    } else {
                        showToastMessage(resource.message ?: "")
                    }
                }
                Status.Error -> showToastMessage(resource.message ?: "")
                else -> Unit
            }
        }
    }

    /**
     * Same pattern as FieldTextObserver, but the text becomes the category button's label.
     */
    private inner class ButtonTextObserver<T> : Observer<Resource<T>> {
        override fun onChanged(resource: Resource<T>) {
            when (resource.status) {
                Status.Success, Status.Loading -> {
                    val text = resource.data as String?
                    if (text != null) {
                        binding.buttonPickCategory.text = text
                    } else {
                        showToastMessage(resource.message ?: "")
                    }
                }
                Status.Error -> showToastMessage(resource.message ?: "")
                else -> Unit
            }
        }
    }

    /**
     * Same pattern, but the text fills the quote field.
     */
    private inner class QuoteTextObserver<T> : Observer<Resource<T>> {
        override fun onChanged(resource: Resource<T>) {
            when (resource.status) {
                Status.Success, Status.Loading -> {
                    val text = resource.data as String?
                    if (text != null) {
                        binding.textInputEditText.setText(text)
                    } else {
                        showToastMessage(resource.message ?: "")
                    }
                }
                Status.Error -> showToastMessage(resource.message ?: "")
                else -> Unit
            }
        }
    }

    /**
     * The constructor parameter shadows the fragment's own viewModel property. Only the first item
     * of the list is used.
     */
    private inner class BackgroundObserver<T>(val viewModel: CreateQuoteViewModel) : Observer<Resource<T>> {
        override fun onChanged(resource: Resource<T>) {
            when (resource.status) {
                Status.Success, Status.Loading -> {
                    val backgrounds = resource.data as List<*>?
                    if (backgrounds != null) {
                        // The coroutine runs in the view model's scope, which can outlive the
                        // view. The hasBinding check skips the progress bar update if the view is
                        // gone after the 500 ms delay.
                        viewModel.viewModelScope.launch {
                            delay(500L)
                            if (hasBinding()) {
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                        val background = backgrounds.firstOrNull() as BackgroundSource?
                        if (background == null || background.isDefault()) {
                            if (!requireContext().isDarkMode()) {
                                applyDarkStyle()
                            } else {
                                applyLightStyle()
                            }
                        } else {
                            applyLightStyle()
                        }
                        // Called even when background is null, which is the case where the default
                        // palette was chosen above.
                        binding.imageViewNewQuoteBackground.loadImage(background)
                    } else {
                        showToastMessage(resource.message ?: "")
                    }
                }
                Status.Error -> showToastMessage(resource.message ?: "")
                else -> Unit
            }
        }
    }

    /**
     * Uses one primary color for the title, navigation icon, text and category icon. The quote
     * hint uses the 30 percent transparent black, while the author and category hints use the 70
     * percent one.
     */
    private fun applyDarkStyle() {
        val requireContext = requireContext()
        val colorPrimary = ContextCompat.getColor(requireContext, R.color.pickled_bluewood)
        val hint30 = ContextCompat.getColor(requireContext, R.color.black_transparent30)
        val hint70 = ContextCompat.getColor(requireContext, R.color.black_transparent70)
        binding.apply {
            toolbar.setTitleTextColor(colorPrimary)
            toolbar.setNavigationIconTint(colorPrimary)
            textInputEditText.setHintTextColor(hint30)
            textInputEditText.setTextColor(colorPrimary)
            editTextAuthor.setHintTextColor(hint70)
            editTextAuthor.setTextColor(colorPrimary)
            buttonPickCategory.setHintTextColor(hint70)
            buttonPickCategory.setTextColor(colorPrimary)
            buttonPickCategory.setIconTintResource(R.color.pickled_bluewood)
        }
    }

    /**
     * The light counterpart uses white for text and icons and one 80 percent white hint color for
     * all three inputs.
     */
    private fun applyLightStyle() {
        val requireContext = requireContext()
        val colorPrimary = ContextCompat.getColor(requireContext, R.color.white)
        val hint80 = ContextCompat.getColor(requireContext, R.color.white_transparent80)

        binding.apply {
            toolbar.setTitleTextColor(colorPrimary)
            toolbar.setNavigationIconTint(colorPrimary)
            textInputEditText.setHintTextColor(hint80)
            textInputEditText.setTextColor(colorPrimary)
            editTextAuthor.setHintTextColor(hint80)
            editTextAuthor.setTextColor(colorPrimary)
            buttonPickCategory.setHintTextColor(hint80)
            buttonPickCategory.setTextColor(colorPrimary)
            buttonPickCategory.setIconTintResource(R.color.white)
        }
    }

    /**
     * Checks run in order, so a blank quote is reported before missing categories. For example, "
     * " with categories [3] shows the quote prompt, "Hi" with no categories shows the category
     * prompt, and "Hi" with [3] returns true with no toast.
     */
    private fun String.validateInput(categoryIds: Array<Int>): Boolean {
        val messageResource = when {
            isBlank() -> {
                R.string.input_your_quote
            }
            categoryIds.isEmpty() -> {
                R.string.please_choose_category_first
            }
            else -> {
                // Returning from inside the when skips the toast below, so it only runs on a
                // failed check.
                return true
            }
        }
        this@CreateQuoteFragment.showToastResource(messageResource)
        return false
    }
}
