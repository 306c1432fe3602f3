/*
 * Lets the user set a background's text size, either by picking a size from a dropdown or by
 * turning on auto size with a switch. The view model supplies the current text appearance and the
 * list of sizes, and two observers put them into the views. Each user change is sent to
 * EditBackgroundFragment as a fragment result on the activity's fragment manager, under one
 * request key with the keys auto_size, text_size or save. onBeforeViewReady wires the listeners
 * before onViewReady starts observing and loading, so values that arrive are reported through
 * listeners that are already in place.
 */
package com.norsavan.affirmations.ui.editBackground.items.editTextSize

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.textsize.TextSizeAdapter
import app.hilt.editbackground.BaseEditBackgroundTextSizeFragment
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment
import app.ui.extensions.navigate
import app.ui.extensions.showToastMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.motivation.model.TextAppearance
import app.binding.EditBackgroundTextSizeBinding

class EditBackgroundTextSizeFragment :
    BaseEditBackgroundTextSizeFragment<EditBackgroundTextSizeBinding>() {

    private val viewModel by viewModels<EditBackgroundTextSizeViewModel>()

    /**
     * Built on first access and then kept for the fragment's lifetime, not the view's; it has no
     * locking, so it is only touched from the main thread.
     */
    private val adapter: TextSizeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TextSizeAdapter(layoutInflater, requireContext())
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): EditBackgroundTextSizeBinding {
        return EditBackgroundTextSizeBinding.inflate(inflater, container, false)
    }

    override fun onBeforeViewReady() {
        binding.switchTextAutoSize.setOnCheckedChangeListener { _, isChecked ->
            requireActivity().supportFragmentManager.setFragmentResult(
                EditBackgroundFragment.requestKey,
                bundleOf(
                    "auto_size" to isChecked,
                )
            )
            // While auto size is on, the size field is disabled, so a manual size and auto size
            // cannot both be edited at once.
            binding.textInputLayout.isEnabled = !isChecked
        }

        binding.autoCompleteTextViewTextSize.setDisabledClickListener {

            if (!binding.textInputLayout.isActivated) {
                val string =
                    SpannableString(getString(R.string.this_field_is_disabled_nbecause_the_auto_resize_is_enabled))
                // The spans use fixed character offsets into a string resource, so every
                // translation must be at least as long as the largest end offset or setSpan
                // throws.
                string.setSpan(StyleSpan(Typeface.NORMAL), 0, 13, 0)
                string.setSpan(StyleSpan(Typeface.BOLD), 14, 22, 0)
                string.setSpan(StyleSpan(Typeface.ITALIC), 34, 45, 0)
                string.setSpan(StyleSpan(Typeface.BOLD), 49, 56, 0)

                showInfoPopup(
                    string,
                    offset = resources.getDimension(R.dimen._20sdp)
                )
            }
        }

        binding.autoCompleteTextViewTextSize.setAdapter(adapter)

        binding.autoCompleteTextViewTextSize.setOnItemClickListener(createItemClickListener())

        binding.autoCompleteTextViewTextSize.onItemClickListener

        // The save flag is posted before navigating, so the parent receives it before the saved
        // dialog opens.
        binding.buttonSave.setOnClickListener {
            requireActivity().supportFragmentManager.setFragmentResult(
                EditBackgroundFragment.requestKey,
                bundleOf(
                    "save" to true,
                )
            )
            navigate(
                navController = findNavController(),
                directions = EditBackgroundTextSizeFragmentDirections.actionToSavedDialog()
            )
        }
    }

    override fun onViewReady() {
        // Both observers are bound to the view lifecycle, so they stop at onDestroyView and are
        // registered again when the view is recreated.
        viewModel.textAppearance.observe(viewLifecycleOwner, TextSizeObserver())
        viewModel.textSizes.observe(viewLifecycleOwner, SizesObserver())

        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the screen is reported again each time the user comes back to
        // it.
        viewModel.setCurrentScreen(
            "Edit background text size",
            this::class.java.simpleName
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop the view's reference to
        // it.
        binding.autoCompleteTextViewTextSize.setAdapter(null)
        super.onDestroyView()
    }

    inner class TextSizeObserver : Observer<Resource<TextAppearance>> {
        override fun onChanged(value: Resource<TextAppearance>) {
            handleResource(value)
        }

        private fun handleResource(resource: Resource<TextAppearance>) {
            when (resource.status) {
                // Data arrives under Success; Success without data is treated as a failure and
                // only shows the message.
                Status.Success -> {
                    // Setting isChecked calls the switch listener when the value changes, so
                    // loading data also posts auto_size and sets whether the field is enabled.
                    resource.data?.let { textAppearance ->
                        binding.switchTextAutoSize.isChecked = textAppearance.isAutoSize
                        // Passing false sets the text without filtering, so no dropdown opens when
                        // the data loads.
                        binding.autoCompleteTextViewTextSize.setText(
                            textAppearance.textSize.toString(),
                            false
                        )
                        adapter.setSelectedSize(textAppearance.textSize)
                    } ?: run {
                        val message = resource.message ?: ""
                        resource.exception
                        showToastMessage(message)
                    }
                }

                Status.Error -> {
                    val message = resource.message ?: ""
                    resource.exception
                    showToastMessage(message)
                }

                Status.Loading -> {
                    // do nothing
                }
            }
        }
    }

    inner class SizesObserver : Observer<Resource<List<Int>>> {
        override fun onChanged(value: Resource<List<Int>>) {
            handleItems(value)
        }

        private fun handleItems(resource: Resource<List<Int>>) {
            when (resource.status) {
                Status.Success -> {
                    resource.data?.let { items ->
                        adapter.addAll(items)
                        // The progress bar hides 300 ms after the items are added; the view scope
                        // cancels this if the view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(300)
                            binding.progressBar.visibility = View.GONE
                        }
                    } ?: run {
                        val message = resource.message ?: ""
                        resource.exception
                        showToastMessage(message)
                    }
                }

                Status.Error -> {
                    val message = resource.message ?: ""
                    resource.exception
                    showToastMessage(message)
                }

                Status.Loading -> {
                    // do nothing
                }
            }
        }
    }

    private fun createItemClickListener(): AdapterView.OnItemClickListener {
        return AdapterView.OnItemClickListener { _, _, position, _ ->
            val size = adapter.getItem(position) ?: 0
            requireActivity().supportFragmentManager.setFragmentResult(
                EditBackgroundFragment.requestKey,
                bundleOf(
                    "text_size" to size,
                )
            )
            // Keeps the adapter's highlighted size in step with the value just sent to the parent.
            adapter.setSelectedSize(size)
        }
    }
}
