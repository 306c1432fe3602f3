/*
 * Shows and edits a reminder's advanced options: image inclusion, "your quotes", favorite quotes
 * and selected categories. observeData wires the view model's LiveData into the views and then
 * starts loading with loadReminder. User actions on the switch, checkboxes and chips call back
 * into the view model and set hasChanges. Leaving through the back button or the toolbar passes
 * hasChanges and args.isNew to the notification screen. Checking "your quotes" first asks the view
 * model whether any are stored, and the answer either records the choice or unchecks the box and
 * opens the add-quote dialog.
 */
package com.norsavan.affirmations.ui.reminders.reminder.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.AdvancedReminderArgs
import base.BaseBindingFragment
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Status
import app.binding.AdvancedReminderBinding
import app.ui.extensions.addCategoryChips
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.awaitAnimationEnd
import app.ui.extensions.hideViewAnimated
import app.ui.extensions.navigateSafely
import app.ui.extensions.showToastMessage
import app.ui.extensions.showView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.motivation.model.Category

class AdvancedReminderFragment :
    BaseBindingFragment<AdvancedReminderBinding>() {
    private val viewModel by viewModels<AdvancedReminderViewModel>()
    private val args by navArgs<AdvancedReminderArgs>()

    /**
     * Holds the coroutine that hides the send buttons, so that switching the image back on can
     * cancel it before it sets the buttons invisible after showView.
     */
    private var sendJob: Job? = null
    /**
     * Set by each edit handler on this screen and read only when navigating back.
     */
    private var hasChanges = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = AdvancedReminderBinding.inflate(inflater, container, false)

    override fun onResume() {
        // Reports the screen before calling super.
        viewModel.setCurrentScreen(
            "AdvancedNotification",
            AdvancedReminderFragment::class.java.simpleName,
        )
        super.onResume()
    }

    override fun observeData() {
        with(viewModel) {
            reminder.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.Success -> {
                        it.data?.let { reminder ->
                            binding.toolbar.title =
                                if (args.isNew) {
                                    requireContext().getString(R.string.create_new_notification)
                                } else {
                                    reminder.name
                                }
                            binding.switchAddImage.isChecked = reminder.isIncludeImage
                            // Coming from onboarding forces this box checked, matching the
                            // setIncludeYourQuotes(true) call in onViewCreated.
                            binding.checkBoxYourQuotes.isChecked =
                                reminder.isIncludeYourQuotes || args.isFromOnboarding
                            binding.checkBoxFavoriteQuotes.isChecked =
                                reminder.isIncludeFavoriteQuotes
                        } ?: showToastMessage(it.message ?: "")
                    }

                    Status.Loading -> {}

                    Status.Error -> {
                        showToastMessage(it.message ?: "")
                    }
                }
            }
            categories.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.Success -> {
                        it.data?.let { list ->
                            binding.apply {
                                // The one category list is split in two, with selected chips in
                                // one group and unselected chips in the other, and both use the
                                // same click handler.
                                chipGroupSelectedCategories.addCategoryChips(
                                    list.filter { it.isSelected },
                                ) { category -> onChipClicked(category) }
                                chipGroupCategories.addCategoryChips(
                                    list.filter { !it.isSelected },
                                ) { category -> onChipClicked(category) }
                            }
                        } ?: showToastMessage(it.message ?: "")
                    }

                    Status.Loading -> {}
                    Status.Error -> {
                        showToastMessage(it.message ?: "")
                    }
                }
            }

            anyOfYourQuotesStored.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
                    when (it.status) {
                        // The answer arrives as Loading with its data (UiSuccessEvent).
                        Status.Loading -> {
                            it.data?.let { anyStored ->
                                if (anyStored) {
                                    viewModel.setIncludeYourQuotes(binding.checkBoxYourQuotes.isChecked)
                                } else {
                                    // With no stored quotes the inclusion is undone in the UI and
                                    // the user is sent to add one.
                                    binding.checkBoxYourQuotes.isChecked = false
                                    navigateToAddYourQuote()
                                }
                            } ?: showToastMessage(it.message ?: "")
                        }

                        Status.Success -> {}
                        Status.Error -> {
                            showToastMessage(it.message ?: "")
                        }
                    }
                }
            }

            errorMessage.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { showToastMessage(it) }
            }

            // Called after all observers are registered so the first results reach them.
            loadReminder()
        }
    }

    private fun navigateToAddYourQuote() {
        findNavController().navigateSafely(
            AdvancedReminderDirections.actionToAddYourQuoteDialogFragment(),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps edits already made on this screen and adds the navigation argument, so edits made
        // before a round trip to this screen are still reported back when leaving.
        hasChanges = hasChanges || args.wasEdited
        // Onboarding enables "your quotes" in the view model without a stored-quotes check.
        if (args.isFromOnboarding) {
            viewModel.setIncludeYourQuotes(true)
        }
    }

    override fun setListeners() {
        // Registered with this fragment as lifecycle owner, so the system back press goes through
        // popBackToNotification while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackToNotification()
                }
            },
        )

        binding.toolbar.applySystemBarInsets()
        binding.toolbar.setNavigationOnClickListener {
            popBackToNotification()
        }
        // Turning the image off launches a coroutine that animates both buttons out, waits only
        // for the second animation, and then makes both invisible.
        binding.switchAddImage.setOnCheckedChangeListener { buttonView, isChecked ->
            hasChanges = true
            if (isChecked) {
                sendJob?.cancel()
                binding.buttonSendNotification.showView()
            } else {
                sendJob =
                    lifecycleScope.launch {
                        binding.buttonSendNotification.hideViewAnimated()
                        binding.buttonDidntReceiveNotification.hideViewAnimated().awaitAnimationEnd()
                        binding.buttonSendNotification.isVisible = false
                        binding.buttonDidntReceiveNotification.isVisible = false
                    }
            }
            // The view model is updated in both branches, independent of the animation.
            viewModel.setIncludeImageToNotification(isChecked)
        }

        binding.buttonSendNotification.setOnClickListener {
            viewModel.sendTestNotification()
            // The "didn't receive" button appears after the first test send and stays visible
            // afterwards.
            if (!binding.buttonDidntReceiveNotification.isVisible) {
                binding.buttonDidntReceiveNotification.showView()
            }
        }

        binding.buttonDidntReceiveNotification.setOnClickListener {
            findNavController().navigateSafely(
                AdvancedReminderDirections.actionToTroubleshootingFlowFragment(),
            )
        }

        binding.checkBoxYourQuotes.setOnClickListener {
            hasChanges = true
            // The click listener runs after the toggle, so isChecked is already the new state.
            if (binding.checkBoxYourQuotes.isChecked) {
                viewModel.checkAnyOfYourQuotesStored()
            } else {
                viewModel.setIncludeYourQuotes(false)
            }
        }
        binding.checkBoxFavoriteQuotes.setOnClickListener {
            hasChanges = true
            viewModel.setIncludeFavoriteQuotes(binding.checkBoxFavoriteQuotes.isChecked)
        }
    }

    private fun popBackToNotification() {
        // Navigation only happens while this fragment is the current destination, which avoids a
        // second navigation from repeated back taps.
        if (findNavController().currentDestination?.id ==
            R.id.advancedReminderFragment
        ) {
            // The pop action carries whether anything was edited and whether the reminder is new.
            findNavController().navigateSafely(
                AdvancedReminderDirections.actionPopBackToNotificationFragment(
                    hasChanges,
                    args.isNew,
                ),
            )
        }
    }

    private fun onChipClicked(category: Category) {
        hasChanges = true
        // The chip only toggles by id; the redrawn chip groups come from the categories observer.
        viewModel.toggleCategory(category.id)
    }
}
