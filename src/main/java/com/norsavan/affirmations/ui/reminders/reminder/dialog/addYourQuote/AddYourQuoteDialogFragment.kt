package com.norsavan.affirmations.ui.reminders.reminder.dialog.addYourQuote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.SetCurrentScreenUseCase
import app.binding.AddQuoteDialogBinding
import app.hilt.fragment.TalroToFragment
import app.ui.extensions.navigateSafely

/**
 * Offered by the advanced reminder when "your quotes" is checked while none is stored: add opens
 * the create-quote screen (whose "created" dialog returns to the reminder), close goes back to it.
 */
class AddYourQuoteDialogFragment : TalroToFragment<AddQuoteDialogBinding>() {

    /** Set by [app.hilt.fragment.ListenerSetter]. */
    lateinit var currentScreen: SetCurrentScreenUseCase

    override fun onStart() {
        super.onStart()
        currentScreen(SetCurrentScreenUseCase.Params("AddYourQuoteDialog", javaClass.simpleName), lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewCloseDialog.setOnClickListener { findNavController().navigateUp() }
        binding.buttonAdd.setOnClickListener {
            findNavController().navigateSafely(AddYourQuoteDirections.actionToCreateQuoteFragment())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        AddQuoteDialogBinding.inflate(inflater, parent, attachToRoot)
}
