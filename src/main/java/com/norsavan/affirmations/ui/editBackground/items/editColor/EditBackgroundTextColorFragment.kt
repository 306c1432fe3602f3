/*
 * Builds the text colour editor from two view-model streams, the palette and the stored text
 * appearance, and sends each user choice to the editor as a one-key fragment result. Listeners are
 * set in onBeforeViewReady, and the observers and the load in onViewReady. A colour tap updates
 * the preview swatch and rebuilds the adapter list with the tapped colour selected. The universal
 * switch disables the palette controls while it is on.
 */
package com.norsavan.affirmations.ui.editBackground.items.editColor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.EditBackgroundTextColorBinding
import app.colorpicker.ColorAdapter
import app.motivation.model.ColorItem
import app.motivation.model.TextAppearance
import app.ui.extensions.navigate
import app.ui.extensions.showToastMessage
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment
import zenvavan.ZenvaVanHiltFragment

/**
 * The text colour editor: a palette of colours and the universal-colour switch. Each choice is
 * sent to the editor at once, so its preview follows; save stores it and opens the saved dialog.
 */
class EditBackgroundTextColorFragment : ZenvaVanHiltFragment<EditBackgroundTextColorBinding>() {

    private val viewModel by viewModels<EditBackgroundTextColorViewModel>()

    /**
     * Created on first use and kept for the fragment's whole lifetime, across views. NONE skips
     * locking because it is only touched from main-thread callbacks.
     */
    private val colorAdapter by lazy(LazyThreadSafetyMode.NONE) { ColorAdapter(::onColorClicked) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditBackgroundTextColorBinding =
        EditBackgroundTextColorBinding.inflate(inflater, container, false)

    override fun onBeforeViewReady() {
        binding.recyclerColorPalette.adapter = colorAdapter
        binding.cardViewDropDown.setOnClickListener { togglePalette() }
        binding.buttonDropdown.setOnClickListener { togglePalette() }
        binding.switchUniversalColor.setOnCheckedChangeListener { _, isChecked ->
            sendResult("universal_color" to isChecked)
            // The universal colour replaces the palette's colour, so the palette is closed and off.
            binding.cardViewDropDown.isEnabled = !isChecked
            binding.buttonDropdown.isEnabled = !isChecked
            // Only the on state hides the palette. Turning the switch off enables the controls
            // again but leaves the palette closed until it is toggled.
            if (isChecked) binding.containerPalette.visibility = View.GONE
        }
        binding.buttonSave.setOnClickListener {
            // Sent before navigating, so the editor gets the save request ahead of the saved
            // dialog opening.
            sendResult("save" to true)
            navigate(findNavController(), EditColorNavigation.createSavedDialogAction())
        }
    }

    override fun onViewReady() {
        viewModel.colors.observe(viewLifecycleOwner, ColorsObserver())
        viewModel.textAppearance.observe(viewLifecycleOwner, TextAppearanceObserver())
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen("Edit background text color", javaClass.simpleName)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to keep the old RecyclerView from
        // being held after its view is gone.
        binding.recyclerColorPalette.adapter = null
        super.onDestroyView()
    }

    private fun togglePalette() {
        binding.containerPalette.visibility =
            if (binding.containerPalette.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun onColorClicked(color: ColorItem) {
        sendResult("hex_color" to color.color)
        binding.imageViewColor.setBackgroundColor(color.color)
        // Marks by colour value, not by item: with items red, blue, red and red tapped, both red
        // items end up selected and blue does not.
        colorAdapter.submitList(colorAdapter.currentList.map { it.copy(isSelected = it.color == color.color) })
    }

    /** The editor listens on the activity's fragment manager under its request key. */
    private fun sendResult(value: Pair<String, Any>) {
        // Each call carries one key. A result set while no started listener holds the key replaces
        // any earlier bundle still waiting.
        requireActivity().supportFragmentManager.setFragmentResult(EditBackgroundFragment.requestKey, bundleOf(value))
    }

    inner class ColorsObserver : Observer<Resource<List<ColorItem>>> {
        override fun onChanged(value: Resource<List<ColorItem>>) {
            when (value.status) {
                Status.Success -> value.data?.let { colorAdapter.submitList(it) }
                    ?: showToastMessage(value.message.orEmpty())
                Status.Error -> showToastMessage(value.message.orEmpty())
                Status.Loading -> Unit
            }
        }
    }

    inner class TextAppearanceObserver : Observer<Resource<TextAppearance>> {
        override fun onChanged(value: Resource<TextAppearance>) {
            when (value.status) {
                Status.Success -> value.data?.let {
                    binding.imageViewColor.setBackgroundColor(it.hexColor)
                    // Setting isChecked fires the switch listener when the state changes. So a
                    // stored universal colour is sent back to the editor and disables the palette
                    // controls.
                    binding.switchUniversalColor.isChecked = it.isUseUniversalColor
                } ?: showToastMessage(value.message.orEmpty())
                Status.Error -> showToastMessage(value.message.orEmpty())
                Status.Loading -> Unit
            }
        }
    }
}
