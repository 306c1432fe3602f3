/*
 * Drives the onboarding reminder step, which has day chips, a notification count, and start and
 * end times with AM/PM chips. Each emission of the view model's reminder resource is pushed into
 * the views. Each user edit calls the view model and then posts a time-changed result on the
 * activity's fragment manager. launchAnimation reveals the sections one after another, and
 * showViews shows them all at once. A load-default result from the activity's manager makes the
 * view model refresh the reminder.
 */
package com.norsavan.affirmations.ui.onboarding.items.reminder

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.chip.Chip
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import app.binding.SimplifiedReminderBinding
import app.onboarding.animation.SimplifiedReminderBaseFragment
import app.motivation.model.NotificationTime
import app.motivation.model.Reminder
import app.motivation.model.Weekday
import app.ui.extensions.awaitEnd
import app.ui.extensions.fadeIn
import app.ui.extensions.getNavController
import app.ui.extensions.navigateSafely
import app.ui.extensions.showToastMessage
import app.ui.extensions.underline
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SimplifiedReminderFragment : SimplifiedReminderBaseFragment<SimplifiedReminderBinding>() {

    /**
     * Every result is set or listened for on the activity's fragment manager, so a listener
     * elsewhere must use these exact strings to match.
     */
    companion object {
        private const val REMINDER_FRAGMENT_REQUEST_KEY = "simplified_reminder_fragment_request_key"
        private const val TIME_CHANGED_REQUEST_KEY = "simplified_reminder_time_changed_request_key"
        private const val LOAD_DEFAULT_REMINDER_BUNDLE_KEY = "load_default_reminder_key"
        private const val BUNDLE_KEY_TIME_CHANGED = "time_changed_key"
        private const val FRAGMENT_NOTIFICATIONS_DAYS_RESULT_KEY = "notifications_days"
        private const val FRAGMENT_RESULT_KEY_TOGGLED_DAYS_COUNT = "toggled_days_count"
    }

    private val viewModelDelegate: SimplifiedReminderViewModel by viewModels()
    private val viewModel: SimplifiedReminderViewModel
        get() = viewModelDelegate
    /**
     * Holds the fade being awaited at the moment, so onDestroyView can cancel it mid-animation. It
     * is cleared after the last step.
     */
    private var animator: android.view.ViewPropertyAnimator? = null

    override fun inflateBinding(
            inflater: android.view.LayoutInflater,
            container: android.view.ViewGroup?
    ): SimplifiedReminderBinding {
        return SimplifiedReminderBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        with(viewModel) {
            reminder.observe(viewLifecycleOwner, ResourceObserver<Reminder>(this@SimplifiedReminderFragment))
            startTimeEvents.observe(viewLifecycleOwner) { event ->
                val resource = event.getContentIfNotHandled() ?: return@observe
                when (resource.status) {
                    is Status.Error -> showStartError(resource.message ?: "", resource.exception)
                    else -> { }
                }
            }
            endTimeEvents.observe(viewLifecycleOwner) { event ->
                val resource = event.getContentIfNotHandled() ?: return@observe
                when (resource.status) {
                    is Status.Error -> showEndError(resource.message ?: "", resource.exception)
                    else -> { }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the running fade before the binding goes away and drops the reference, so no
        // animation outlives the view.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    /**
     * Suspends until the sections have been revealed; resumes at once when the title is already shown.
     */
    @SuppressLint("RepeatOnLifecycleWrongUsage")
    suspend fun launchAnimation(): Unit = suspendCancellableCoroutine { continuation ->
        lifecycleScope.launch {
            // This block runs again each time the lifecycle reaches STARTED, so the sequence can
            // replay. Each resume is guarded by isActive, because resuming the continuation twice
            // would throw.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If the title is already visible, the caller is released at once while the fades
                // still run.
                if (binding.textViewTitle.isVisible && continuation.isActive) {
                    continuation.resume(Unit)
                }
                animateSections()
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * The steps run strictly in order, and each waits for its main view's fade to end. A companion
     * view fades alongside its step instead of waiting, so for example the start-time AM/PM group
     * appears together with its wrapper.
     */
    private suspend fun animateSections() = with(binding) {
        animateStep(textViewTitle)
        animateStep(groupDays)
        animateStep(wrapperHowMany)
        animateStep(wrapperStartTime, groupAmPmStart)
        animateStep(wrapperEndTime, groupAmPmEnd)
        animateStep(buttonShowNotificationTime, textViewInfoAboutDelay)
        animator = null
    }

    // Fades the view in, starts the companion's fade alongside and waits for the view's animation to end.
    private suspend fun animateStep(view: android.view.View, companionView: android.view.View? = null) {
        animator = view.fadeIn()
        companionView?.fadeIn()?.start()
        animator?.awaitEnd()
    }

    /**
     * Also reached through the load-default result listener set up in onBeforeViewReady.
     */
    fun onLoadDefaultReminder() {
        viewModel.refreshReminder()
    }

    override fun onBeforeViewReady() {
        with(binding) {
            // The also block runs after each view model call returns, so every press posts the
            // time-changed result. It is posted whether or not the value actually changed.
            buttonRemoveHowMany.setOnClickListener { viewModel.decrementNotifications().also { onBoundSaveAndNotify() } }
            buttonAddHowMany.setOnClickListener { viewModel.incrementNotifications().also { onBoundSaveAndNotify() } }
            buttonRemoveStartTime.setOnClickListener { viewModel.decrementStartTime().also { onBoundSaveAndNotify() } }
            buttonAddStartTime.setOnClickListener { viewModel.incrementStartTime().also { onBoundSaveAndNotify() } }
            buttonRemoveEndTime.setOnClickListener { viewModel.decrementEndTime().also { onBoundSaveAndNotify() } }
            buttonAddEndTime.setOnClickListener { viewModel.incrementEndTime().also { onBoundSaveAndNotify() } }
            // The change result is sent by the picker listeners once a time is picked.
            textViewStartTime.setOnClickListener { showStartTimePicker() }
            textViewEndTime.setOnClickListener { showEndTimePicker() }
            buttonShowNotificationTime.underline()
            buttonShowNotificationTime.setOnClickListener {
                getNavController().navigateSafely(R.id.notificationsTimeDialog)
            }
        }

        // The listener is tied to the view lifecycle on the activity's manager. This fragment's own
        // time-changed results go out under another key, so the two never replace each other.
        requireActivity().supportFragmentManager.setFragmentResultListener(
                REMINDER_FRAGMENT_REQUEST_KEY,
                viewLifecycleOwner
        ) { _: String, data: Bundle ->
            if (data.getBoolean(LOAD_DEFAULT_REMINDER_BUNDLE_KEY, false)) {
                onLoadDefaultReminder()
            }
        }
    }

    /**
     * Makes visible the same views that animateSections fades in, without any animation.
     */
    fun showViews() = with(binding) {
        textViewTitle.isVisible = true
        groupDays.isVisible = true
        wrapperHowMany.isVisible = true
        wrapperStartTime.isVisible = true
        groupAmPmStart.isVisible = true
        wrapperEndTime.isVisible = true
        groupAmPmEnd.isVisible = true
        buttonShowNotificationTime.isVisible = true
        textViewInfoAboutDelay.isVisible = true
    }

    private fun onBoundSaveAndNotify() {
        // Each call replaces any result still pending under this key, and the bundle always
        // carries true.
        requireActivity().supportFragmentManager.setFragmentResult(
                TIME_CHANGED_REQUEST_KEY,
                bundleOf(BUNDLE_KEY_TIME_CHANGED to true)
        )
    }

    private fun showStartTimePicker() {
        // The picker opens at the current start time in 24-hour mode. If there is no reminder
        // value, no data or no start time, nothing is shown.
        viewModel.reminder.value?.data?.startTime?.calendar?.let { calendar ->
            TimePickerDialog(
                    requireContext(),
                    startTimeListener,
                    calendar[java.util.Calendar.HOUR_OF_DAY],
                    calendar[java.util.Calendar.MINUTE],
                    true
            ).show()
        }
    }

    private fun showEndTimePicker() {
        // Same as the start picker, but it reads the end time and reports through endTimeListener.
        viewModel.reminder.value?.data?.endTime?.calendar?.let { calendar ->
            TimePickerDialog(
                    requireContext(),
                    endTimeListener,
                    calendar[java.util.Calendar.HOUR_OF_DAY],
                    calendar[java.util.Calendar.MINUTE],
                    true
            ).show()
        }
    }

    /**
     * The listener is created once, on first use, without locking. That is enough because it is
     * only touched from click handlers.
     */
    private val startTimeListener by lazy(LazyThreadSafetyMode.NONE) {
        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            viewModel.setStartTime(hour, minute)
            onBoundSaveAndNotify()
        }
    }

    private val endTimeListener by lazy(LazyThreadSafetyMode.NONE) {
        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            viewModel.setEndTime(hour, minute)
            onBoundSaveAndNotify()
        }
    }

    /**
     * The throwable is not used; only the message is shown, and it is empty when the resource has
     * none.
     */
    private fun showStartError(message: String, throwable: Throwable?) = showToastMessage(message)

    private fun showEndError(message: String, throwable: Throwable?) = showToastMessage(message)

    /**
     * An inner class so it can reach the apply methods, while host is the fragment used for
     * toasts. The data is cast to Reminder, so any other type would throw. A Success with null
     * data toasts its message instead of updating views.
     */
    private inner class ResourceObserver<T>(
            private val host: androidx.fragment.app.Fragment
    ) : androidx.lifecycle.Observer<Resource<T>> {

        override fun onChanged(value: Resource<T>) {
            when (value.status) {
                is Status.Success -> {
                    // The four apply calls run on every Success. Each one rewrites its views and
                    // listeners from the full reminder.
                    value.data?.let { data ->
                        val reminder = data as Reminder
                        applyDays(reminder.selectedDays)
                        applyStartTime(reminder.startTime)
                        applyEndTime(reminder.endTime)
                        applyHowMany(reminder.frequency)
                    } ?: host.showToastMessage(value.message ?: "")
                }
                is Status.Error -> {
                    host.showToastMessage(value.message ?: "")
                }
                else -> {
                }
            }
        }
    }

    private fun applyDays(days: Set<Weekday>) {
        // Chips are matched by comparing their tag with each selected day's code. The same tag is
        // later cast to String for toggleDay.
        val codes = days.map { it.code }
        binding.groupDays.children.forEach { view ->
            val chip = view as Chip
            // The listener is removed before isChecked is set and added back afterwards, so
            // filling chips from the model does not call toggleDay. Without this, every update
            // would toggle days back.
            chip.setOnCheckedChangeListener(null)
            chip.isChecked = codes.contains(chip.tag)
            chip.setOnCheckedChangeListener { button, _ -> viewModel.toggleDay(button.tag as String) }
        }
        // Publishes how many days are selected, for example 2 when the reminder has two days. This
        // is sent on every Success, even if the days did not change.
        requireActivity()
                .supportFragmentManager
                .setFragmentResult(
                        FRAGMENT_NOTIFICATIONS_DAYS_RESULT_KEY, bundleOf(
                        FRAGMENT_RESULT_KEY_TOGGLED_DAYS_COUNT to codes.size
                )
                )
    }

    private fun applyStartTime(time: NotificationTime) {
        binding.textViewStartTime.text = time.formattedTime
        // The same detach-and-reattach pattern keeps the model's AM/PM value from being echoed
        // back into setStartAmPm.
        binding.groupAmPmStart.setOnCheckedStateChangeListener(null)
        binding.chipAmStart.isChecked = time.isAm
        binding.chipPmStart.isChecked = time.isPm
        binding.groupAmPmStart.setOnCheckedStateChangeListener { _, ids ->
            viewModel.setStartAmPm(ids.firstOrNull() == R.id.chip_am_start)
        }
    }

    private fun applyEndTime(time: NotificationTime) {
        binding.textViewEndTime.text = time.formattedTime
        // Mirrors applyStartTime for the end time, its AM/PM chips and setEndAmPm.
        binding.groupAmPmEnd.setOnCheckedStateChangeListener(null)
        binding.chipAmEnd.isChecked = time.isAm
        binding.chipPmEnd.isChecked = time.isPm
        binding.groupAmPmEnd.setOnCheckedStateChangeListener { _, ids ->
            viewModel.setEndAmPm(ids.firstOrNull() == R.id.chip_am_end)
        }
    }

    private fun applyHowMany(count: Int) {
        // The frequency is shown as a plain number.
        binding.textViewHowMany.text = count.toString()
    }
}
