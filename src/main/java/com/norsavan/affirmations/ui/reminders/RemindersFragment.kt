/*
 * Shows the user's reminders in a list and turns taps, toggles and the toolbar's add action into
 * view-model calls, then navigates according to what the view model emits. Setup runs in two
 * steps: onBeforeViewReady wires listeners and the adapter, then onViewReady subscribes to the
 * view-model streams and starts the first load. Adding a reminder is a chain: the menu asks
 * whether one may be added, a true answer creates a temporary reminder and a false one opens the
 * limit-reached dialog, and the created reminder then opens the reminder screen in new mode.
 */
package com.norsavan.affirmations.ui.reminders

import app.reminder.ReminderAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.di.reminders.HiltRemindersFragment
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent
import app.binding.RemindersFragmentBinding
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.navigate
import app.ui.extensions.showToastMessage
import kotlinx.coroutines.launch
import app.motivation.model.Reminder

class RemindersFragment : HiltRemindersFragment<RemindersFragmentBinding>() {

    private val viewModel: RemindersViewModel by viewModels()

    /**
     * Built on first access and held by the fragment, so the same adapter is reused when the view
     * is recreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ReminderAdapter(
            ::onToggle,
            ::onReminderClicked
        )
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ) = RemindersFragmentBinding.inflate(layoutInflater, container, false)

    override fun onDestroyView() {
        // The adapter outlives each view, so the RecyclerView drops it here to let the old view be
        // released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen("Notifications", RemindersFragment::class.java.simpleName)
    }

    override fun onViewReady() {
        with(viewModel) {
            remindersLiveData.observe(viewLifecycleOwner, ::handleReminders)

            temporaryReminderState.observe(viewLifecycleOwner, ::handleResource)
            limitReachedState.observe(viewLifecycleOwner, ::handleBooleanResource)

            // Any emission reschedules; the emitted value itself is ignored.
            notificationLiveData.observe(viewLifecycleOwner) {
                viewModel.scheduleReminders()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on pause and restarts on resume, so the unlock button reflects the
            // latest subscription value each time the screen returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscriptionValid.collect { unlocked ->
                    binding.buttonUnlockMore.isVisible = !unlocked
                }
            }
        }

        // Called after every observer is registered, so the loaded list reaches handleReminders.
        viewModel.loadReminders()
    }

    override fun onBeforeViewReady() {
        with(binding) {
            toolbar.applySystemBarInsets()
            toolbar.setNavigationOnClickListener {
                navigateBack()
            }
            toolbar.setOnMenuItemClickListener {
                viewModel.checkCanAddReminder()
                true
            }

            buttonUnlockMore.setOnClickListener {
                openSettings()
            }

            recyclerView.adapter = adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = requireActivity()
        // Bound to this fragment's lifecycle and enabled from the start, so every system back
        // press while it is active goes through the same guard as the toolbar.
        activity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    /**
     * The default false opens an existing reminder; handleResource passes true once a new
     * temporary reminder exists.
     */
    private fun navigateToUnlock(shouldCreateNew: Boolean = false) {
        val action =
            ReminderDirections.actionToFragmentReminder(newReminder = shouldCreateNew)
        navigate(findNavController(), action)
    }

    private fun openCreateReminder() {
        val action: NavDirections =
            ReminderDirections.actionToRemindersLimitReachedDialogFragment()
        navigate(findNavController(), action)
    }

    private fun openSettings() {
        val action: NavDirections = ReminderDirections.actionToSubscriptionFragment()
        navigate(findNavController(), action)
    }

    private fun navigateBack() {
        with(findNavController()) {
            // Pops only while this screen is current, so a second back press that lands after
            // navigation has started does not pop another destination.
            if (currentDestination?.id == R.id.remindersFragment) {
                popBackStack()
            }
        }
    }

    private fun onReminderClicked(reminder: Reminder) {
        // Prepared before navigating so the target screen can find the temporary reminder.
        viewModel.prepareTemporaryReminder(reminder.id)
        navigateToUnlock()
    }

    private fun onToggle(reminder: Reminder, enabled: Boolean) {
        viewModel.setReminderEnabled(reminder, enabled)
    }

    private fun applyUnlockState(unlocked: Boolean) {
        if (unlocked) {
            viewModel.createNewTemporaryReminder()
        } else {
            openCreateReminder()
        }
    }

    private fun handleResource(res: UiEvent<Reminder>) {
        // Returns null once consumed, so re-observing after a view rebuild does not repeat
        // navigation or the toast.
        val result = res.contentIfNotHandled ?: return
        when (result.status) {
            // A UiEvent's result with data arrives as Loading (UiSuccessEvent). Loading with null
            // data and Error both fall through to the toast below; any other status shows nothing.
            Status.Loading -> result.data?.let {
                navigateToUnlock(true)
                return
            }
            Status.Error -> result.exception
            else -> return
        }
        showToastMessage(result.message ?: "")
    }

    private fun handleBooleanResource(res: UiEvent<Boolean>) {
        val result = res.contentIfNotHandled ?: return
        when (result.status) {
            // True leads to createNewTemporaryReminder, whose result later arrives through
            // handleResource; false opens the limit-reached dialog.
            Status.Loading -> result.data?.let {
                applyUnlockState(it)
                return
            }
            Status.Error -> result.exception
            else -> return
        }
        showToastMessage(result.message ?: "")
    }

    private fun handleReminders(res: Resource<List<Reminder>>) {
        when (res.status) {
            // For example, an empty list shows emptyGroup and still reschedules; Success with null
            // data falls through to the toast.
            Status.Success -> res.data?.let {
                binding.emptyGroup.isVisible = it.isEmpty()

                adapter.submitList(it)
                viewModel.scheduleReminders()
                return
            }

            Status.Error -> res.exception
            else -> return
        }
        showToastMessage(res.message ?: "")
    }
}
