/*
 * Walks the reminder screens of the running AppActivity and checks the results in four places: the
 * reminder store (read through use cases on the component's profile repository), the alarms on the
 * shadow AlarmManager, toasts and notifications, and an analytics user property. openReminders
 * assigns started, which the @After hook stops. Because started is lateinit, each test must reach
 * openReminders before it ends. Each UI action is followed by started.pass() before the next
 * check. savedReminder seeds the store before the screens open, so the list then shows exactly one
 * row.
 */
package injection

import android.app.AlarmManager
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.motivation.model.Reminder
import app.reminders.GetRemindersUseCase
import app.reminders.GetTemporaryReminderUseCase
import app.reminders.CreateNewTemporaryReminderUseCase
import app.reminders.SaveTemporaryReminderUseCase
import com.google.android.material.chip.Chip
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The reminders as a user meets them: home, the More tab, its "Notifications" row; the list, the
 * editor and its dialogs act on the app's own reminder store and arm the host's AlarmManager.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Cast to this test's AppComponent type so its repositories can be reached directly.
     */
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private lateinit var started: AppStart
    private lateinit var activity: AppActivity

    @After
    fun stop() = started.stop()

    /**
     * A getter, not a stored value: each read asks the shadow AlarmManager again, so checks before
     * and after an action each see the current alarms.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * runBlocking waits for the suspend use case. getOrThrow turns a failed Result into a test
     * error rather than an empty list.
     */
    private fun stored(): List<Reminder> = runBlocking { GetRemindersUseCase(component.profileRepository()).run().getOrThrow() }

    /** A reminder saved the way the editor saves one: a new draft, then the draft stored. */
    private fun savedReminder() = runBlocking {
        // The draft must exist before the save step stores it, so these two calls keep this order.
        CreateNewTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
        SaveTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
    }

    private fun click(id: Int) {
        // Finds the view anywhere in the activity, so the id must match the view meant among those
        // shown.
        activity.findViewById<View>(id).performClick()
        started.pass()
    }

    /** Home → More → "Notifications". */
    private fun openReminders() {
        // Both started and activity come from this start. Every later view lookup in the test goes
        // through this activity.
        started = AppStart.onHome(44)
        activity = started.controller.get()
        click(R.id.nav_more)
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view_items)
        // Only rows currently attached as RecyclerView children are searched, so the Notifications
        // row must be on screen. Rows without a title give null and never match. single fails if
        // no row, or more than one row, matches.
        val row = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView?>(R.id.button_title) }
            .single { it?.text == app.getString(R.string.notifications) }!!
        row.performClick()
        started.pass()
        assertEquals("remindersFragment", started.destination())
    }

    private fun list(): RecyclerView = activity.findViewById(R.id.recycler_view)

    /** The toolbar's add action. */
    private fun add() {
        // performIdentifierAction runs the menu item's handler as a tap on it would, without
        // needing the item's view.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add_reminder, 0)
        started.pass()
    }

    /**
     * Dialogs opened by a screen sit in the child fragment manager of the primary navigation
     * fragment. last() picks the dialog added most recently.
     */
    private fun dialogView(id: Int): View = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog().findViewById(id)

    @Test
    fun addingAReminderStoresItArmsItsAlarmsAndAFreeUserGetsOneOnly() {
        openReminders()
        add()
        assertEquals("reminderFragment", started.destination())
        activity.findViewById<TextView>(R.id.edit_text_name).text = "Morning"
        started.pass()
        val startBefore = activity.findViewById<TextView>(R.id.text_view_start_time).text.toString()
        click(R.id.button_add_start_time)
        val startAfter = activity.findViewById<TextView>(R.id.text_view_start_time).text.toString()
        // A tap on the add-start-time button must change the shown start time. That new text is
        // what the stored reminder must carry.
        assertTrue(startBefore != startAfter)
        // the day chips show the new reminder's days (Mon–Fri); a tap adds Saturday
        assertTrue(activity.findViewById<Chip>(R.id.chip_monday).isChecked)
        assertFalse(activity.findViewById<Chip>(R.id.chip_saturday).isChecked)
        click(R.id.chip_saturday)
        click(R.id.button_save)

        assertEquals("remindersFragment", started.destination())
        val reminder = stored().single()
        assertEquals("Morning", reminder.name)
        assertEquals(startAfter, reminder.startTime.formattedTime)
        // Day codes are put into week order before comparing, so the stored order does not matter.
        // The expected days are Monday to Friday plus the Saturday tapped above.
        assertEquals(listOf("mon", "tue", "wed", "thu", "fri", "sat"), reminder.selectedDays.map { it.code }.sortedBy { listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun").indexOf(it) })
        assertEquals(1, list().childCount)
        // Its alarms are armed, one per stored request code.
        assertTrue(alarms.isNotEmpty())

        // A second one is over the free limit: the limit dialog, then the paywall.
        add()
        // With one reminder already stored, the add action leads to the limit dialog instead of
        // the editor.
        assertEquals("remindersLimitReachedDialogFragment", started.destination())
        dialogView(R.id.subscribe_button).performClick()
        started.pass()
        assertEquals("subscriptionFragment", started.destination())
        // Still one reminder: neither the limit dialog nor the subscription screen stored a second
        // one.
        assertEquals(1, stored().size)
    }

    @Test
    fun aStartTimePushedUpToTheEndTimeIsRefusedWithAMessage() {
        openReminders()
        add()
        fun start() = activity.findViewById<TextView>(R.id.text_view_start_time).text.toString()
        val toasts = ShadowToast.shownToastCount()
        // Taps up to 100 times, moving the start time forward until a tap no longer changes it.
        // That refused tap must be the only one to show a toast, so the count ends exactly one
        // above where it started.
        for (step in 1..100) {
            val before = start()
            click(R.id.button_add_start_time)
            if (start() == before) break
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun turningAReminderOffStoresItAndTakesItsAlarmsAway() {
        savedReminder()
        openReminders()
        assertTrue(alarms.isNotEmpty())
        // Row 0 is the only reminder, since savedReminder stored just one.
        list().getChildAt(0).findViewById<SwitchCompat>(R.id.switch_enable).performClick()
        started.pass()
        assertFalse(stored().single().enabled)
        // Turning the reminder off must both store enabled as false and leave no alarm armed.
        assertTrue(alarms.isEmpty())
    }

    /** The app's "are_notifications_active" user property follows whether a reminder is on. */
    @Test
    fun theNotificationsActivePropertyFollowsTheRemindersTurnedOn() {
        savedReminder()
        openReminders()
        fun property() = FirebaseAnalytics.getInstance(app).userProperties["are_notifications_active"]
        fun switch() = list().getChildAt(0).findViewById<SwitchCompat>(R.id.switch_enable)
        // The reminder starts on, so the first toggle turns it off ("no") and the second turns it
        // back on ("active").
        switch().performClick()
        started.settle { property() == "no" }
        assertEquals("no", property())
        switch().performClick()
        started.settle { property() == "active" }
        assertEquals("active", property())
    }

    @Test
    fun leavingAnEditedReminderAsksFirstAndDeletingItRemovesIt() {
        savedReminder()
        openReminders()
        list().getChildAt(0).performClick()
        started.pass()
        assertEquals("reminderFragment", started.destination())
        // One tap on the how-many button makes the draft differ from the stored reminder. That
        // difference is what makes back open the unsaved-changes dialog.
        click(R.id.button_add_how_many)
        activity.onBackPressedDispatcher.onBackPressed()
        started.pass()
        assertEquals("unsavedChangesDialogFragment", started.destination())
        dialogView(R.id.button_discard).performClick()
        started.pass()
        assertEquals("remindersFragment", started.destination())
        // Read after the discard, so this is the stored frequency. The editor's count and the time
        // dialog's row count must match it below.
        val count = stored().single().frequency

        list().getChildAt(0).performClick()
        started.pass()
        assertEquals(count, activity.findViewById<TextView>(R.id.text_view_how_many).text.toString().toInt())
        click(R.id.button_show_notification_time)
        assertEquals("notificationsTimeDialog", started.destination())
        val times = dialogView(R.id.recycler_view_items) as RecyclerView
        // The notification-time dialog must list as many items as the reminder's frequency.
        assertEquals(count, times.adapter!!.itemCount)
        dialogView(R.id.button_ok).performClick()
        started.pass()

        assertTrue(alarms.isNotEmpty())
        click(R.id.button_delete)
        assertEquals("deleteReminderDialogFragment", started.destination())
        // dialogView finds the dialog's own button_delete, not the editor's button with the same
        // id.
        dialogView(R.id.button_delete).performClick()
        started.pass()
        assertEquals("remindersFragment", started.destination())
        assertTrue(stored().isEmpty())
        // Its alarms go with it.
        assertTrue(alarms.isEmpty())
    }

    @Test
    fun theAdvancedContentIsStoredAndATestNotificationIsSent() {
        openReminders()
        add()
        click(R.id.button_advanced)
        assertEquals("advancedReminderFragment", started.destination())
        // Reads the temporary reminder the editor works on. !! fails the test if there is no
        // draft.
        fun draft() = runBlocking { GetTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()!! }
        val image = activity.findViewById<View>(R.id.switch_add_image)
        // First brings the image switch to off whatever the draft's default is, so the next tap is
        // known to turn it on.
        if (draft().isIncludeImage) click(R.id.switch_add_image)
        assertFalse(draft().isIncludeImage)
        click(R.id.switch_add_image)
        assertTrue(draft().isIncludeImage)
        assertTrue(image.isEnabled)

        click(R.id.button_send_notification)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        started.settle { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification is posted for the test send.
        assertEquals(1, notifications.allNotifications.size)
        // "Didn't receive it?" opens the troubleshooting.
        click(R.id.button_didnt_receive_notification)
        assertEquals("troubleshootingFlowFragment", started.destination())
    }
}
