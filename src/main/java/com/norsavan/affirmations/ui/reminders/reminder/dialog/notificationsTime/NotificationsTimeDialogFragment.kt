/*
 * Shows a list of notification times that its view model loads into a TimeSlotAdapter. Both the
 * close icon and the OK button navigate up. Each result is either submitted to the adapter or
 * shown as a short toast with its error message.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.notificationsTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DialogNotificationsTimeBinding
import timeofday.TimeSlotAdapter
import ui.BaseBindingFragment

/** Preview of the notification times of the reminder being edited, opened from the reminder screen. */
class NotificationsTimeDialogFragment : BaseBindingFragment<DialogNotificationsTimeBinding>() {

    private val viewModel: NotificationsTimeViewModel by viewModels()

    /**
     * Created with the fragment, so one adapter serves every view the fragment creates.
     */
    private val adapter = TimeSlotAdapter()

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than onResume, so the screen is reported each time the dialog
        // becomes visible.
        viewModel.setCurrentScreen("NotificationsTimeDialog", NotificationsTimeDialogFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerViewItems.adapter = adapter
            imageViewCloseDialog.setOnClickListener { findNavController().navigateUp() }
            buttonOk.setOnClickListener { findNavController().navigateUp() }
        }
        viewModel.notificationsTime.observe(viewLifecycleOwner) { result ->
            result.onSuccess { adapter.submitList(it) }
                .onFailure { error -> showError(error) }
        }
        // Called on every view creation, after observing. The LiveData first replays its last
        // result, and the new load then replaces it.
        viewModel.loadNotificationsTime()
    }

    private fun showError(error: Throwable) {
        android.widget.Toast.makeText(requireContext(), error.message.orEmpty(), android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): DialogNotificationsTimeBinding = DialogNotificationsTimeBinding.inflate(inflater, parent, attachToRoot)
}
