/*
 * Shows a confirmation dialog whose icon, title, body and two button labels all come from
 * navigation arguments as resource ids. The close icon and the two buttons each pop the dialog off
 * the navigation back stack. Each then sends a fragment result under "confirmation_dialog" with a
 * bundle holding one true flag, close_key, primary_key or secondary_key, so the caller can tell
 * which was pressed. Each time the fragment resumes, it reports the screen name from the arguments
 * to analytics.
 */
package com.norsavan.affirmations.ui.confirmationDialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.SetCurrentScreenUseCase
import app.binding.ConfirmationDialogBinding
import app.injection.ConfirmationDialogFragmentArgs
import app.injection.TalroToDialogFragment
import javax.inject.Inject

class ConfirmationDialogFragment :
    TalroToDialogFragment<ConfirmationDialogBinding>() {

    /**
     * Resolved from the fragment's arguments bundle when first accessed.
     */
    private val args by navArgs<ConfirmationDialogFragmentArgs>()

    @Inject
    lateinit var setCurrentScreen: SetCurrentScreenUseCase

    /**
     * The unused View parameter gives these handlers the signature a click listener needs, so they
     * can be passed as method references.
     */
    private fun onCloseClicked(view: View) {
        dismissDialog()
        setFragmentResult("confirmation_dialog", bundleOf("close_key" to true))
    }

    private fun onPrimaryClicked(view: View) {
        dismissDialog()
        setFragmentResult("confirmation_dialog", bundleOf("primary_key" to true))
    }

    private fun onSecondaryClicked(view: View) {
        dismissDialog()
        setFragmentResult("confirmation_dialog", bundleOf("secondary_key" to true))
    }

    private fun bindContent() {
        with(binding) {
            // -1 means no icon, and the image view is then left as the layout sets it.
            if (args.titleIconId != -1) {
                imageView.apply {
                    isVisible = true
                    setImageResource(args.titleIconId)
                }
            }
            textViewTitle.setText(args.titleStringId)
            textViewBody.setText(args.bodyStringId)
            buttonPrimary.setText(args.buttonPrimaryId)
            buttonSecondary.setText(args.buttonSecondaryId)
        }
    }

    private fun dismissDialog() {
        findNavController().popBackStack()
    }

    private fun setupClickListeners() {
        with(binding) {
            imageViewClose.setOnClickListener(::onCloseClicked)
            buttonPrimary.setOnClickListener(::onPrimaryClicked)
            buttonSecondary.setOnClickListener(::onSecondaryClicked)
        }
    }

    override fun onResume() {
        super.onResume()
        // The class's simple name goes with the screen name from the arguments as the second
        // parameter.
        val tag = ConfirmationDialogFragment::class.java.simpleName
        val params = SetCurrentScreenUseCase.Params(args.screenName, tag)
        setCurrentScreen(params, lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        bindContent()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ConfirmationDialogBinding =
        ConfirmationDialogBinding.inflate(inflater, container, attachToRoot)

    companion object
}
