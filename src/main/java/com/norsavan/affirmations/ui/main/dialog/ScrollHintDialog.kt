/*
 * Shows a scroll hint dialog and manages the hint's inactivity time while it is open. On view
 * creation it sets the inactivity time to 10_000 and shows the "not show again" checkbox only when
 * the switch use case reports true. Toggling the checkbox sets the time to -1 or back to 10_000.
 * Tapping "got it" waits 100 ms, posts a "hint_display" result carrying message_id to the
 * activity's fragment manager, and pops the dialog. The back key pops the dialog without posting
 * any result.
 */
package com.norsavan.affirmations.ui.main.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.DialogScrollHintBinding
import dialogs.BaseDialogFragment
import dialogs.ScrollHintDialogArgs
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.base.DebouncedClickListener
import app.analytics.SetCurrentScreenUseCase
import usecases.SetInactivityTimeForHintUseCase
import usecases.ShowSwitchNotShowScrollHintDialogUseCase

class ScrollHintDialog : BaseDialogFragment<DialogScrollHintBinding>() {
    @Inject
    lateinit var setInactivityTimeForHint: SetInactivityTimeForHintUseCase

    @Inject
    lateinit var showSwitchNotShowHintDialog: ShowSwitchNotShowScrollHintDialogUseCase

    @Inject
    lateinit var setCurrentScreen: SetCurrentScreenUseCase

    /**
     * Despite its name, this holds the navigation arguments parsed by navArgs, and only messageId
     * is read from it.
     */
    val viewModel: ScrollHintDialogArgs by navArgs()

    /**
     * The attachToParent argument is ignored, and false is always passed instead.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = DialogScrollHintBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen is reported again each time the dialog returns
        // to the foreground.
        setCurrentScreen(
            SetCurrentScreenUseCase.Params("ScrollHintDialog", javaClass.simpleName),
            lifecycleScope
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only back key-down events are consumed and routed to handleBackPress; every other key
        // returns false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                handleBackPress()
                true
            } else {
                false
            }
        }

        // Every time the view is created, the inactivity time is reset to 10_000, even if the user
        // had opted out before.
        setInactivityTimeForHint(SetInactivityTimeForHintUseCase.Params(10_000), lifecycleScope)

        showSwitchNotShowHintDialog(lifecycleScope) {
            // A failed or null result, or a false one, hides the checkbox; only a successful true
            // makes it visible.
            binding.checkBoxNotShowAgain.isVisible = it.getOrNull() == true
        }

        binding.buttonGotIt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed during the delay, and then neither the result nor the pop
                // happens.
                lifecycleScope.launch {
                    delay(100)
                    // The result goes to the activity's fragment manager, so a listener on a child
                    // manager won't receive it. If activity is null, no result is sent but the
                    // dialog is still popped.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "hint_display",
                        bundleOf("message_id" to viewModel.messageId)
                    )
                    findNavController().popBackStack()
                }
            }
        })

        // Checking the box writes -1L. Unchecking restores 10_000L, the same value set when the
        // view was created.
        binding.checkBoxNotShowAgain.setOnCheckedChangeListener { _, isChecked ->
            setInactivityTimeForHint(
                SetInactivityTimeForHintUseCase.Params(
                    if (isChecked) -1L else 10_000L
                ),
                lifecycleScope
            )
        }

        // Size the dialog relative to the parent fragment's view height
        parentFragment?.view?.let { parentView ->
            binding.root.layoutParams.height = (parentView.height / 1.3f).toInt()
        }
    }

    /**
     * This path pops without posting the "hint_display" result, unlike the got-it button.
     */
    private fun handleBackPress() {
        findNavController().popBackStack()
    }
}
