/*
 * Shows a confirmation dialog for deleting one reminder, whose ID arrives as a navigation
 * argument. Close and cancel only step back one destination. Delete launches a coroutine that
 * waits for the view model to remove the reminder and then pops the back stack to the reminders
 * screen. Each onStart reports this screen's name to analytics through the view model.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.deleteNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.DeleteReminderDialogBinding
import ui.BaseBindingFragment
import ui.DeleteReminderDialogFragmentArgs
import com.norsavan.affirmations.R
import kotlinx.coroutines.launch

class DeleteReminderDialogFragment : BaseBindingFragment<DeleteReminderDialogBinding>() {

    private val args by navArgs<DeleteReminderDialogFragmentArgs>()

    private val viewModel: DeleteReminderDialogViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        viewModel.setCurrentScreen(
            "RemoveNotificationsDialog",
            DeleteReminderDialogFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun navigateToReminders() {
        // Passing false keeps the reminders destination on the stack and removes every screen
        // above it, this dialog included.
        findNavController().popBackStack(R.id.remindersFragment, false)
    }

    private fun setListeners() = with(binding){
        imageViewCloseDialog.setOnClickListener(::onCloseClicked)
        buttonCancel.setOnClickListener(::onCancelClicked)
        buttonDelete.setOnClickListener(::onConfirmClicked)
    }

    private fun onCancelClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onCloseClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClicked(view: View) {
        // Navigation runs only after deleteReminder returns, so the reminders screen is reached
        // once the removal has finished.
        lifecycleScope.launch {
            viewModel.deleteReminder(args.reminderId)
            navigateToReminders()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DeleteReminderDialogBinding {
        return DeleteReminderDialogBinding.inflate(inflater, container, attachToParent)
    }
}
