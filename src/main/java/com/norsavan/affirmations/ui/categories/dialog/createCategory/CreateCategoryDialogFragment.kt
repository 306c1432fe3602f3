/*
 * Collects a new category name, hands it to the view model when Save or a keyboard action is used,
 * and reacts to the view model's one-shot result events. A result that carries data closes the
 * dialog through navigation and posts a fragment result asking the categories screen to reload. A
 * result without data, or an error, either puts the input into an error look or shows a toast,
 * depending on the exception type. The hasError flag links that error look to the text and
 * end-icon listeners, which use it to decide whether to restore the normal look first.
 */
package com.norsavan.affirmations.ui.categories.dialog.createCategory

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import categories.hilt.TalroToFragment
import app.binding.CreateCategoryDialogBinding
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent
import app.error.ConfigurationException
import app.error.StorageException
import app.ui.extensions.resolveThemeAttr
import app.ui.extensions.showToastMessage
import app.ui.extensions.waitForLayout
import kotlinx.coroutines.launch
import navigation.getNavController

class CreateCategoryDialogFragment :
    TalroToFragment<CreateCategoryDialogBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes of the dialog.
     */
    private val viewModel: CreateCategoryViewModel by viewModels()

    /**
     * True only while the error look from onValidationFailed is shown; resetErrorState sets it
     * back to false.
     */
    private var hasError = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = CreateCategoryDialogBinding.inflate(inflater, container, attachToParent)

    /**
     * Runs on every start, so the screen is reported again each time the dialog comes back into
     * view.
     */
    override fun onStart() {
        super.onStart()

        viewModel.setCurrentScreen(
            "CreateCategoryDialog",
            javaClass.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back key closes the dialog through navigation
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Only ACTION_DOWN is acted on, so one press navigates once rather than twice.
                // Returning true consumes the key so the dialog's own cancel handling does not
                // also run.
                navigateBack(); true
            } else false
        }

        setupListeners()

        // The close icon starts hidden and untinted; the text listener shows it once the field has
        // text.
        with(binding.textInputLayoutCategoryName) {
            endIconDrawable =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_icone_close)
            setEndIconTintList(null)
            isEndIconVisible = false
        }

        viewModel.result.observe(
            viewLifecycleOwner,
            object : Observer<UiEvent<Unit>> {

                override fun onChanged(t: UiEvent<Unit>) {
                    val rawResource: Resource<out Unit>? = t.getContentIfNotHandled()
                    // A null content means there is nothing left to process for this event.
                    if (rawResource == null) {
                        return
                    }

                    val unwrapped = rawResource

                    when (unwrapped.status) {

                        // Loading is handled like Success: whether data is present decides the
                        // outcome. For example, a Success with null data and a null message goes
                        // to onValidationFailed with an empty string.
                        Status.Success, Status.Loading -> {
                            if (unwrapped.data != null) {
                                navigateBack()
                                sendReloadResult()
                            } else {
                                onValidationFailed(
                                    unwrapped.message.orEmpty(),
                                    unwrapped.exception
                                )
                            }
                        }

                        Status.Error -> {
                            onValidationFailed(
                                unwrapped.message.orEmpty(),
                                unwrapped.exception
                            )
                        }

                    }
                }
            }
        )
    }

    /**
     * Only StorageException and ConfigurationException get the inline error look, with the message
     * placed in the second error text. Any other throwable, including null, shows the message as a
     * toast, which can be empty because callers pass message.orEmpty().
     */
    private fun onValidationFailed(message: String, throwable: Throwable?) {

        when (throwable) {
            is StorageException,
            is ConfigurationException -> {

                hasError = true

                with(binding) {

                    val errorTv1 = textViewError1
                    val errorTv2 = textViewError2
                    val textInputLayout = textInputLayoutCategoryName

                    // This listener stays attached after the reset, so later taps rerun
                    // resetErrorState and reapply the normal look.
                    editTextNewCategoryName.setOnClickListener {
                        resetErrorState()
                    }

                    textInputLayout.boxBackgroundColor =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pale_pink_transparent_60
                        )

                    textInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(requireContext(), R.color.red)
                    )

                    textInputLayout.endIconDrawable =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_danger_triangle
                        )

                    textInputLayout.isEndIconVisible = true

                    textInputLayout.setEndIconTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.salmon)
                        )
                    )

                    errorTv1.isVisible = true
                    errorTv2.isVisible = true
                    errorTv2.text = message

                    // Save stays disabled until resetErrorState runs, so the same name cannot be
                    // resubmitted while the error is shown.
                    buttonSave.isEnabled = false
                }
            }

            else -> {
                showToastMessage(message)
            }
        }
    }

    private fun navigateBack() {
        getNavController(this).navigateUp()
    }

    /**
     * Reverses onValidationFailed: the first error text becomes invisible but keeps its space, and
     * the second is removed from layout. The close icon returns and is visible only if the field
     * has text.
     */
    private fun resetErrorState() {

        with(binding) {

            val errorTv1 = textViewError1
            val errorTv2 = textViewError2
            val textInputLayout = textInputLayoutCategoryName

            errorTv1.isInvisible = true
            errorTv2.isGone = true

            textInputLayout.boxBackgroundColor =
                ContextCompat.getColor(requireContext(), R.color.transparent)

            textInputLayout.setBoxStrokeColor(
                requireContext().resolveThemeAttr(R.attr.colorPrimary)
            )

            textInputLayout.endIconDrawable =
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_icone_close
                )

            textInputLayout.isEndIconVisible =
                !editTextNewCategoryName.text.isNullOrEmpty()

            textInputLayout.setEndIconTintList(null)

            buttonSave.isEnabled = true
        }
        hasError = false
    }

    private fun sendReloadResult() {
        // The request key and bundle key must match the ones the listening categories screen
        // reads; true asks it to reload its list.
        setFragmentResult(
            "categories_fragment_request_key",
            bundleOf("reload_categories_key" to true)
        )
    }

    /**
     * Uses binding directly, so this must run after the view is created, as onViewCreated does.
     */
    private fun setupListeners() = with(binding) {

        imageViewCloseDialog.setOnClickListener {
            navigateBack()
        }

        // Any editor action submits the current text, whatever its action id; returning true marks
        // the action as handled.
        editTextNewCategoryName.setOnEditorActionListener { _, _, _ ->
            viewModel.submitName(editTextNewCategoryName.text.toString())
            true
        }

        editTextNewCategoryName.doOnTextChanged { text, _, _, _ ->
            textInputLayoutCategoryName.isEndIconVisible = !text.isNullOrEmpty()
            // resetErrorState clears hasError, so only the first edit made while it is set resets
            // the look.
            if (hasError) resetErrorState()
        }

        // The end icon clears the error state if shown, otherwise the text
        textInputLayoutCategoryName.setEndIconOnClickListener {

            if (hasError) {
                resetErrorState()
                // hasError goes back to false, so the next tap clears the text.
                hasError = false
            } else {
                // Clearing the text fires doOnTextChanged, which then hides the end icon because
                // the text is empty.
                editTextNewCategoryName.setText("")
            }
        }

        buttonSave.setOnClickListener {
            viewModel.submitName(editTextNewCategoryName.text.toString())
        }

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            editTextNewCategoryName.waitForLayout()
        }
    }
}
