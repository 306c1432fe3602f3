/*
 * Lays out two rows of three alignment icons, each keyed by its Gravity constant. A tap becomes a
 * fragment result for the editor plus a selection mark within that row. The stored text
 * appearance, loaded once the view is ready, marks the saved alignment of each row. Save sends a
 * save flag and opens the saved dialog.
 */
package com.norsavan.affirmations.ui.editBackground.items.pelraRia

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.BackgroundAlignmentBinding
import app.motivation.model.TextAppearance
import app.ui.extensions.navigate
import app.ui.extensions.showToastMessage
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment
import pelraria.EditBackgroundAlignmentBaseFragment

/**
 * The alignment editor: three horizontal and three vertical choices, sent to the editor as
 * gravity values when tapped; the chosen one of each row is marked. Save stores them and opens the
 * saved dialog.
 */
class EditBackgroundAlignmentFragment : EditBackgroundAlignmentBaseFragment<BackgroundAlignmentBinding>() {

    private val viewModel by viewModels<EditBackgroundAlignmentViewModel>()

    /**
     * Rebuilt from binding on each access, so it is valid only while the view exists. The map
     * keeps the listed order.
     */
    private val horizontal get() = mapOf(
        Gravity.START to binding.imageViewHorizontalLeft,
        Gravity.CENTER_HORIZONTAL to binding.imageViewHorizontalCenter,
        Gravity.END to binding.imageViewHorizontalRight,
    )

    private val vertical get() = mapOf(
        Gravity.TOP to binding.imageViewVerticalTop,
        Gravity.CENTER_VERTICAL to binding.imageViewVerticalCenter,
        Gravity.BOTTOM to binding.imageViewVerticalBottom,
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BackgroundAlignmentBinding =
        BackgroundAlignmentBinding.inflate(inflater, container, false)

    override fun onBeforeViewReady() {
        horizontal.forEach { (gravity, view) ->
            view.setOnClickListener {
                sendResult("horizontal_alignment" to gravity)
                mark(horizontal, gravity)
            }
        }
        vertical.forEach { (gravity, view) ->
            view.setOnClickListener {
                sendResult("vertical_alignment" to gravity)
                mark(vertical, gravity)
            }
        }
        binding.buttonSave.setOnClickListener {
            // Sent before navigating to the saved dialog.
            sendResult("save" to true)
            navigate(findNavController(), PelraRiaNavActions.toSavedDialog())
        }
    }

    override fun onViewReady() {
        viewModel.textAppearance.observe(viewLifecycleOwner, TextAppearanceObserver())
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen("Edit background alignment", javaClass.simpleName)
    }

    private fun mark(row: Map<Int, View>, gravity: Int) {
        // Selects the view whose key equals gravity and clears the other two. For Gravity.END only
        // the right icon is selected, and a value matching no key clears the whole row.
        row.forEach { (value, view) -> view.isSelected = value == gravity }
    }

    /** The editor listens on the activity's fragment manager under its request key. */
    private fun sendResult(value: Pair<String, Any>) {
        requireActivity().supportFragmentManager.setFragmentResult(EditBackgroundFragment.requestKey, bundleOf(value))
    }

    inner class TextAppearanceObserver : Observer<Resource<TextAppearance>> {
        override fun onChanged(value: Resource<TextAppearance>) {
            when (value.status) {
                Status.Success -> value.data?.let {
                    // A stored value that is not one of the row's three keys, such as Gravity.LEFT
                    // rather than Gravity.START, leaves that row unmarked.
                    mark(horizontal, it.horizontalAlignment)
                    mark(vertical, it.verticalAlignment)
                } ?: showToastMessage(value.message.orEmpty())
                Status.Error -> showToastMessage(value.message.orEmpty())
                Status.Loading -> Unit
            }
        }
    }
}
