/*
 * Shows one reminder for editing and forwards each edit to ReminderViewModel, which is scoped to
 * this fragment. When the view is ready, the fragment observes the reminder, two time-error event
 * streams and a save stream, then asks the view model to load the reminder. Each loaded reminder
 * rebinds the name, days, start and end times, and count. Listeners for clicks, chips, focus and
 * time pickers set hasChanges. Back navigation reads hasChanges to choose between leaving and
 * opening an unsaved-changes dialog, and any save emission pops the screen.
 */
package com.norsavan.affirmations.ui.reminders.reminder

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ReminderBinding
import com.google.android.material.chip.Chip
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Status
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.navigateSafe
import app.ui.extensions.showToastMessage
import home.fragment.TalroToFragment
import fragment.ReminderFragmentArgs
import java.util.Calendar
import model.ReminderNotificationTime
import app.motivation.model.Weekday

class ReminderFragment : TalroToFragment<ReminderBinding>() {

    private val args by navArgs<ReminderFragmentArgs>()
    /**
     * Points at the fragment itself, so the view model below lives in this fragment's own store.
     * Because Fragment implements HasDefaultViewModelProviderFactory, its default creation extras
     * and factory are the ones used.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModel by createViewModelLazy(
        ReminderViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )
    /**
     * Set by user edits and by the navigation flag, and read by handleBack and
     * navigateToSoundPicker. Programmatic rebinding leaves it false because the chip listeners are
     * detached before chips are set.
     */
    private var hasChanges = false

    override fun onResume() {
        // The screen is reported to the view model before the base class resumes.
        viewModel.setCurrentScreen("Notification", javaClass.simpleName)
        super.onResume()
    }

    override fun onViewReady() {
        // Reminder data arrives with Success status. Success with null data shows the message
        // instead, and Loading is ignored here.
        viewModel.reminderLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.Success -> {
                    val reminder = resource.data
                    if (reminder == null) {
                        showToastMessage(resource.message.orEmpty())
                    } else {
                        setTitle(reminder.name)
                        setDays(reminder.selectedDays)
                        // The start-time views are filled from startTime by bindEndState, and the
                        // end-time views from endTime by bindStartState.
                        bindEndState(reminder.startTime)
                        bindStartState(reminder.endTime)
                        setCountText(reminder.frequency)
                    }
                }

                Status.Error -> {
                    showToastMessage(resource.message.orEmpty())
                }

                Status.Loading -> Unit
            }
        }
        // Only non-null content from contentIfNotHandled reaches the when. Start-time errors are
        // shown through showEndErrorMessage, which, like its counterpart, just toasts the message.
        viewModel.startTimeLiveData.observe(viewLifecycleOwner) { data ->
            data.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.Loading -> Unit
                    Status.Error -> showEndErrorMessage(resource.message.orEmpty(), resource.exception)
                    Status.Success -> Unit
                }
            }
        }
        // End-time errors are routed to showStartErrorMessage; Loading and Success need no UI
        // here.
        viewModel.endTimeLiveData.observe(viewLifecycleOwner) { data ->
            data.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.Loading -> Unit
                    Status.Error -> showStartErrorMessage(resource.message.orEmpty(), resource.exception)
                    Status.Success -> Unit
                }
            }
        }
        // Any emission, whatever its value, closes the screen, which is how a save finishes.
        viewModel.saveLiveData.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // Requested only after every observer above is attached.
        viewModel.loadReminder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps edits already made on this screen and adds the flag passed in navigation, so edits
        // made before arriving here still trigger the unsaved-changes dialog.
        hasChanges = hasChanges || args.isChanged
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ReminderBinding.inflate(inflater, container, false)

    override fun onBeforeViewReady() {
        // Registered with this fragment's view as lifecycle owner, so the callback is removed when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            })

        binding.run {
            toolbar.applySystemBarInsets()
            toolbar.setNavigationOnClickListener { handleBack() }
            // Each stepper button marks the screen as changed before asking the view model to
            // adjust the count or time.
            buttonRemoveHowMany.setOnClickListener {
                hasChanges = true
                viewModel.decrementNotifications()
            }
            buttonAddHowMany.setOnClickListener {
                hasChanges = true
                viewModel.incrementNotifications()
            }
            buttonRemoveStartTime.setOnClickListener {
                hasChanges = true
                viewModel.decrementStartTime()
            }
            buttonAddStartTime.setOnClickListener {
                hasChanges = true
                viewModel.incrementStartTime()
            }
            buttonRemoveEndTime.setOnClickListener {
                hasChanges = true
                viewModel.decrementEndTime()
            }
            buttonAddEndTime.setOnClickListener {
                hasChanges = true
                viewModel.incrementEndTime()
            }
            // Tapping a time opens a picker. hasChanges is set only when the picker reports a
            // chosen time, not when it is merely opened.
            textViewStartTime.setOnClickListener {
                showStartTimePicker()
            }
            textViewEndTime.setOnClickListener {
                showEndTimePicker()
            }
            // Any focus change, gained or lost, counts as an edit, because the text watcher below
            // never touches hasChanges.
            editTextName.setOnFocusChangeListener { _, _ ->
                hasChanges = true
            }
            editTextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // This also fires when setTitle calls setText, so each loaded reminder pushes its
                // own name back into the view model.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setReminderName(text.toString())
                }

                override fun afterTextChanged(editable: Editable?) = Unit
            })
            buttonAdvanced.setOnClickListener {
                navigateToSoundPicker()
            }
            // The delete button opens the delete dialog through navigateToSelectedSound.
            buttonDelete.setOnClickListener {
                navigateToSelectedSound()
            }
            buttonShowNotificationTime.setOnClickListener {
                navigateToCategory()
            }
            // The save button calls deleteReminder, whose body asks the view model to save.
            buttonSave.setOnClickListener {
                deleteReminder()
            }
        }
    }

    private fun bindStartState(reminderTime: ReminderNotificationTime) {
        binding.textViewEndTime.text = reminderTime.formattedTime
        // The group listener is removed while the chips are set, so rebinding does not report an
        // AM/PM change back to the view model.
        binding.groupAmPmEnd.setOnCheckedStateChangeListener(null)
        binding.chipAmEnd.isChecked = reminderTime.isAm
        binding.chipPmEnd.isChecked = reminderTime.isPm
        binding.groupAmPmEnd.setOnCheckedStateChangeListener { _, checkedIds ->
            val firstId = checkedIds.firstOrNull()
            viewModel.setEndAmPm(firstId == R.id.chip_am_end)
        }
    }

    /**
     * Mirrors bindStartState for the start-time views and chips, fed with reminder.startTime.
     */
    private fun bindEndState(reminderTime: ReminderNotificationTime) {
        binding.textViewStartTime.text = reminderTime.formattedTime
        binding.groupAmPmStart.setOnCheckedStateChangeListener(null)
        binding.chipAmStart.isChecked = reminderTime.isAm
        binding.chipPmStart.isChecked = reminderTime.isPm
        binding.groupAmPmStart.setOnCheckedStateChangeListener { _, checkedIds ->
            val firstId = checkedIds.firstOrNull()
            viewModel.setStartAmPm(firstId == R.id.chip_am_start)
        }
    }

    /**
     * throwable is accepted but unused; only the message is toasted.
     */
    private fun showStartErrorMessage(message: String, throwable: Throwable?) {
        showToastMessage(message)
    }

    private fun setTitle(title: String) {
        // For an existing reminder named "Morning" the toolbar shows "Morning"; a new reminder
        // shows the create-new string instead. The edit field gets the name in both cases.
        if (!args.isNew) {
            binding.toolbar.title = title
        } else {
            binding.toolbar.title = requireContext().getString(R.string.create_new_notification)
        }
        binding.editTextName.setText(title)
    }

    private fun setCountText(count: Int) {
        binding.textViewHowMany.text = count.toString()
    }

    private fun setDays(days: Set<Weekday>) {
        val selectedCodes = days.map { it.code }
        // Every child of groupDays must be a Chip, or the cast throws.
        binding.groupDays.children.forEach { view ->
            val chip = view as Chip
            // Detaching first stops the programmatic isChecked from setting hasChanges and
            // toggling the day in the view model.
            chip.setOnCheckedChangeListener(null)
            // A chip is checked when its tag equals the code of one of the selected weekdays.
            chip.isChecked = chip.tag in selectedCodes
            chip.setOnCheckedChangeListener { compoundButton, _ ->
                hasChanges = true
                // The tag must be a String here, or the cast throws ClassCastException.
                viewModel.toggleDay(compoundButton.tag as String)
            }
        }
    }

    private fun showEndErrorMessage(message: String, throwable: Throwable?) {
        showToastMessage(message)
    }

    private fun navigateToSoundPicker() {
        // Passes the current change flag and the new-reminder flag on, so the advanced screen
        // knows both.
        findNavController().navigateSafe(
            ReminderFragmentDirections.actionToAdvancedNotificationFragment(
                reminderChanged = hasChanges,
                newReminder = args.isNew
            )
        )
    }


    private fun navigateToSelectedSound() {
        val navController = findNavController()
        // Does nothing until reminder data has loaded; the dialog receives that reminder's id.
        viewModel.reminderLiveData.value?.data?.let {
            navController.navigateSafe(
                ReminderFragmentDirections.actionToDeleteReminderDialogFragment(it.id)
            )
        }
    }

    private fun navigateToCategory() {
        findNavController().navigateSafe(
            ReminderFragmentDirections.actionToNotificationsTimeDialog()
        )
    }


    /**
     * Opens the unsaved-changes dialog; handleBack is the only caller.
     */
    private fun navigateToDetails() {
        findNavController().navigateSafe(
            ReminderFragmentDirections.actionToUnsavedChangesDialog()
        )
    }

    // Unsaved edits open a confirmation dialog instead of leaving right away
    private fun handleBack() {
        if (hasChanges) {
            navigateToDetails()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun deleteReminder() {
        viewModel.saveReminder()
    }

    /**
     * Created on first use and reused for every start picker. NONE means no locking, which holds
     * while it is only touched on the main thread.
     */
    private val startTimeListener by lazy(LazyThreadSafetyMode.NONE) {
        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            hasChanges = true
            viewModel.setStartTime(hourOfDay, minute)
        }
    }

    private val endTimeListener by lazy(LazyThreadSafetyMode.NONE) {
        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            hasChanges = true
            viewModel.setEndTime(hourOfDay, minute)
        }
    }

    private fun showStartTimePicker() {
        // The picker needs the loaded start time, so without it the tap does nothing. The final
        // true opens a 24-hour picker, so a calendar at 14:30 opens at hour 14, minute 30.
        val calendar = viewModel.reminderLiveData.value?.data?.startTime?.calendar
        if (calendar != null) {
            TimePickerDialog(
                requireContext(),
                startTimeListener,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                true
            ).show()
        }
    }

    private fun showEndTimePicker() {
        // Same as the start picker, but seeded from the reminder's end time and reporting through
        // endTimeListener.
        val calendar = viewModel.reminderLiveData.value?.data?.endTime?.calendar
        if (calendar != null) {
            TimePickerDialog(
                requireContext(),
                endTimeListener,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                true
            ).show()
        }
    }
}
