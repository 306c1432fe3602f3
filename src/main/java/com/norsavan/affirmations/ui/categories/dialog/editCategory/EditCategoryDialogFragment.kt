/*
 * Lets the user rename one category inside a dialog. Once the view exists, listeners are wired,
 * the view model's category and message streams are observed, and the category named by the
 * navigation argument is loaded. The loaded category fills the name field and its image. Saving,
 * by button or keyboard action, sends the field text to the view model; its one-shot result either
 * closes the dialog and posts a reload request to the categories screen, or shows an error.
 * Storage and configuration failures style the field as an error and disable saving, tracked by
 * hasError, until an edit, a tap on the field or a tap on the end icon runs resetErrorState.
 */
package com.norsavan.affirmations.ui.categories.dialog.editCategory

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent
import common.BaseDialogFragment
import common.EditCategoryDialogArgs
import app.binding.EditCategoryBinding
import app.error.ConfigurationException
import app.error.StorageException
import app.ui.extensions.resolveThemeAttr
import app.ui.extensions.showKeyboardDelayed
import app.ui.extensions.showToastMessage
import kotlinx.coroutines.launch
import app.motivation.model.Category

/** The binding's views under the names this screen reads. */
private val EditCategoryBinding.saveCategoryButton get() = buttonSaveCategory
private val EditCategoryBinding.closeDialogImageView get() = imageViewCloseDialog

class EditCategoryDialogFragment : BaseDialogFragment<EditCategoryBinding>() {
    private val args by navArgs<EditCategoryDialogArgs>()
    private val viewModel: EditCategoryViewModel by viewModels()
    /**
     * Handle of the pending Coil image request, kept so it can be disposed before the next
     * category emission starts its own load.
     */
    private var imageTarget: Disposable? = null
    /**
     * True while the error styling is shown; the text watcher and the end icon read it to decide
     * whether to reset that styling.
     */
    private var hasError = false

    /**
     * Only StorageException and ConfigurationException get inline error styling on the field; any
     * other exception, including null, falls through to a toast.
     */
    private fun onValidationFailed(message: String, exception: Throwable?) {
        when (exception) {
            is StorageException,
            is ConfigurationException -> {
                hasError = true

                val textView1 = binding.textViewError1
                val textView2 = binding.textViewError2

                val inputLayout = binding.textInputLayoutCategoryName
                val bgColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.pale_pink_transparent_60,
                )
                inputLayout.setBoxBackgroundColor(bgColor)
                inputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red,
                    ),
                )
                inputLayout.endIconDrawable =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_danger_triangle,
                    )
                inputLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.salmon,
                        ),
                    ),
                )
                inputLayout.isEndIconVisible = true
                // The listener stays installed after a reset, so later taps on the field also call
                // resetErrorState.
                binding.editTextCategoryName.setOnClickListener {
                    onCategoryNameClicked(it)
                }
                textView1.isVisible = true
                textView2.isVisible = true
                textView2.text = message

                // Save stays disabled until resetErrorState re-enables it, so the rejected name
                // cannot be submitted again unchanged.
                binding.saveCategoryButton.isEnabled = false
            }

            else -> {
                showToastMessage(message)
            }
        }
    }

    private fun onCategoryNameClicked(view: View) {
        resetErrorState()
    }

    private fun dismissDialog() {
        findNavController().popBackStack()
    }

    private fun notifyCategoriesReloaded() {
        setFragmentResult(
            "categories_fragment_request_key",
            bundleOf("reload_categories_key" to true),
        )
    }

    /**
     * Puts back the default look that onViewCreated sets up, then clears hasError and re-enables
     * saving.
     */
    private fun resetErrorState() {
        val textView1 = binding.textViewError1
        val textView2 = binding.textViewError2

        val inputLayout = binding.textInputLayoutCategoryName
        // isInvisible keeps the first error text's space in the layout, while isVisible = false on
        // the second removes it from the layout entirely.
        textView1.isInvisible = true
        textView2.isVisible = false

        inputLayout.setBoxBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent,
            ),
        )
        inputLayout.setBoxStrokeColor(
            requireContext().resolveThemeAttr(
                R.attr.colorPrimary,
            ),
        )
        inputLayout.endIconDrawable =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_icone_close,
            )
        // Same rule the text watcher applies: the clear icon shows only when there is text to
        // clear.
        inputLayout.isEndIconVisible =
            !binding.editTextCategoryName.text.isNullOrEmpty()
        // A null tint list drops the salmon tint, so the close drawable shows in its own colours.
        inputLayout.setEndIconTintList(null)

        binding.saveCategoryButton.isEnabled = true
        hasError = false
    }

    private fun setListeners() =
        with(binding) {
            // Back is handled only on ACTION_DOWN and pops the navigation back stack; the matching
            // ACTION_UP returns false.
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    dismissDialog()
                    true
                } else {
                    false
                }
            }
            closeDialogImageView.setOnClickListener {
                onCancelClicked(it)
            }
            // The editor action listener always consumes the event, whatever the action id, and
            // saves the current text.
            editTextCategoryName.setOnEditorActionListener { view, actionId, event ->
                onEditorAction(view, actionId, event)
            }
            saveCategoryButton.setOnClickListener {
                onSaveClicked(it)
            }
            editTextCategoryName.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        binding.textInputLayoutCategoryName.isEndIconVisible = !s.isNullOrEmpty()
                        // Any edit made while an error is shown clears the error styling.
                        if (hasError) resetErrorState()
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                },
            )
            textInputLayoutCategoryName.setEndIconOnClickListener {
                onClearIconClicked(it)
            }
            // Launched in lifecycleScope, so the keyboard request is tied to this fragment's
            // lifecycle.
            lifecycleScope.launch {
                editTextCategoryName.showKeyboardDelayed()
            }
        }

    /**
     * Treats every keyboard action, and a null event, as a save request; returning true stops the
     * default handling of the action.
     */
    private fun EditCategoryDialogFragment.onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        viewModel.saveCategory(binding.editTextCategoryName.text.toString())
        return true
    }

    private fun onCancelClicked(view: View) {
        dismissDialog()
    }

    private fun onSaveClicked(view: View) {
        viewModel.saveCategory(binding.editTextCategoryName.text.toString())
    }

    // While an error is shown, the end icon clears the error instead of the text.
    private fun onClearIconClicked(view: View) {
        if (hasError) {
            resetErrorState()
            hasError = false
        } else {
            // Setting empty text fires the text watcher, which then hides the end icon.
            binding.editTextCategoryName.setText("")
        }
    }

    private fun observeViewModel() {
        viewModel.category.observe(viewLifecycleOwner) { resource ->
            handleLoad(resource)
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            handleResult(event)
        }
        // The load is requested only after both observers are attached.
        viewModel.loadCategory(args.categoryId)
    }

    /**
     * Success and Loading are handled alike: any data they carry fills the form, and when data is
     * null the message is toasted, or an empty string when there is none.
     */
    private fun handleLoad(resource: Resource<Category>) {
        when (resource.status) {
            Status.Success, Status.Loading -> {
                val category = resource.data
                if (category != null) {
                    binding.editTextCategoryName.setText(category.name)
                    // Puts the cursor after the last character; for a name "Work" the selection
                    // index is 4.
                    binding.editTextCategoryName.setSelection(category.name.length)

                    // Cancels the previous image request so it cannot finish later and replace the
                    // image for this emission.
                    imageTarget?.dispose()

                    if (
                        category.originalImageUrl != null
                    ) {
                        val imageView = binding.imageViewCategory
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val request =
                            ImageRequest.Builder(imageView.context)
                                .data(category.originalImageUrl)
                                .target(imageView)
                                .apply {
                                    // The category's placeholder is shown while loading and also
                                    // when the request fails.
                                    placeholder(category.placeholder)
                                    // 300 ms fade from the placeholder to the loaded image.
                                    crossfade(300)
                                    error(category.placeholder)
                                    // FIT scales the image to fit inside the view, and EXACT asks
                                    // for decoding at exactly the requested size.
                                    scale(Scale.FIT)
                                    precision(Precision.EXACT)
                                }
                                .build()
                        imageTarget = imageLoader.enqueue(request)
                    } else {
                        // With no image URL, the placeholder is shown directly and no request is
                        // made.
                        binding.imageViewCategory.setImageDrawable(
                            category.placeholder,
                        )
                    }
                } else {
                    showToastMessage(
                        resource.message ?: "",
                    )
                }
            }

            Status.Error -> {
                showToastMessage(
                    resource.message ?: "",
                )
            }

        }
    }

    /**
     * Returns early when getContentIfNotHandled yields null, so only events that still carry
     * content are acted on.
     */
    private fun handleResult(event: UiEvent<Unit>) {
        val resource = event.getContentIfNotHandled() ?: return
        when (resource.status) {
            Status.Success, Status.Loading -> {
                // A successful save without data is reported like a failure.
                resource.data?.let {
                    // Closes the dialog, then sets a fragment result whose key and bundle flag ask
                    // the categories screen to reload.
                    dismissDialog()
                    notifyCategoriesReloaded()
                } ?: onValidationFailed(
                    resource.message ?: "",
                    exception = resource.exception,
                )
            }

            Status.Error -> {
                onValidationFailed(
                    resource.message ?: "",
                    exception = resource.exception,
                )
            }

        }
    }

    /**
     * Inflates the generated binding, passing container and attachToParent through unchanged.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): EditCategoryBinding = EditCategoryBinding.inflate(inflater, container, attachToParent)

    /**
     * Reports this screen's name and the class simple name to the view model on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen(
            "EditCategoryDialog",
            this::class.java.simpleName,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starting state of the field: untinted close icon, hidden until text appears.
        binding.textInputLayoutCategoryName.endIconDrawable =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_icone_close,
            )
        binding.textInputLayoutCategoryName.setEndIconTintList(null)
        binding.textInputLayoutCategoryName.isEndIconVisible = false
        // Listeners go in before observing, so the setText of a loaded name already reaches the
        // text watcher and shows the clear icon for a non-empty name.
        setListeners()
        observeViewModel()
    }
}
