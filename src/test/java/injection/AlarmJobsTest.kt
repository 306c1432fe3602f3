package injection

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import app.motivation.model.Weekday
import app.reminders.CreateNewTemporaryReminderUseCase
import app.reminders.GetRemindersUseCase
import app.reminders.PrepareTemporaryReminderUseCase
import app.reminders.SaveTemporaryReminderUseCase
import app.reminders.configure.ToggleDayUseCase
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import com.norsavan.affirmations.util.AlarmReceiver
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
import java.util.Calendar

/**
 * The alarms and notifications of the app: what AlarmManager holds after the app arms a reminder,
 * what a fired alarm posts in the host's NotificationManager, and where a tap on it leads.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private var started: AppStart? = null

    @After
    fun stop() {
        started?.stop()
    }

    private val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun saveReminder() = runBlocking {
        CreateNewTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
        SaveTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
    }

    private fun schedule() = runBlocking { component.scheduleRemindersNotificationsUseCase().run().getOrThrow() }

    /** Fires [alarm] as AlarmManager does and waits until the receiver has posted [count] notifications. */
    private fun fire(intent: android.app.PendingIntent, count: Int) {
        intent.send()
        val until = System.currentTimeMillis() + 5000
        while (notifications.allNotifications.size < count && System.currentTimeMillis() < until) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aReminderAlarmPostsAQuoteThatOpensTheAppAndArmsTheNext() {
        started = AppStart.onHome(44)
        saveReminder()
        schedule()
        val armed = alarmManager.scheduledAlarms.sortedBy { it.triggerAtTime }
        assertTrue(armed.isNotEmpty())
        val first = armed.first()
        val requestCode = shadowOf(first.operation).savedIntent.getIntExtra("request_code", -1)

        // Clears what the first scheduling armed, so that only the receiver's own scheduling arms again.
        armed.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation!!) }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
        fire(intent = first.operation!!, count = 1)
        val until = System.currentTimeMillis() + 5000
        while (alarmManager.scheduledAlarms.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(10)
        val posted = notifications.allNotifications.single()
        assertEquals(posted, notifications.getNotification(requestCode))
        val text = posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(text.isNotBlank())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("quote_notification_clicker", false))
        assertTrue(tap.getIntExtra("quote", -1) > 0)
        // The receiver arms the alarms again once the alarm has been handled.
        assertTrue(alarmManager.scheduledAlarms.isNotEmpty())
    }

    @Test
    fun theNetPromoterAlarmPostsItsNotification() {
        started = AppStart.onHome(44)
        val time = System.currentTimeMillis() + 60_000
        runBlocking { component.sessionRepository().scheduleNetPromotionScoreNotification(time) }
        val alarm = alarmManager.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(time, alarm.triggerAtTime)

        fire(intent = alarm.operation!!, count = 1)
        val posted = notifications.getNotification(1002)
        assertEquals("net_promoter_score", shadowOf(posted.contentIntent).savedIntent.getStringExtra("type"))
    }

    @Test
    fun leavingThePaywallFromOnboardingPostsTheTryFreeNotification() {
        // The category picked on onboarding's pages, so that home has quotes to show.
        runBlocking { component.contentRepository().updateCategorySelected(44, true) }
        started = AppStart()
        val start = started!!
        assertEquals("onboarding_fragment", start.destination())
        // Onboarding's last page opens the paywall; the user then leaves the app from it.
        start.navController.navigate(R.id.action_to_subscriptionFragment)
        start.pass()
        start.controller.userLeaving()
        start.pass()
        val posted = notifications.getNotification(1001)
        assertEquals("subscription", shadowOf(posted.contentIntent).savedIntent.getStringExtra("type"))
    }

    /**
     * On a day the reminder skips, the next of its days gets each of its times once: the first
     * batch is there, so no second batch repeats that day.
     */
    @Test
    fun aDayTheReminderSkipsArmsTheNextDayOnce() {
        saveReminder()
        val reminder = runBlocking { GetRemindersUseCase(component.profileRepository()).run().getOrThrow().single() }
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Only tomorrow stays selected.
        val tomorrow = today % 7 + 1
        runBlocking {
            PrepareTemporaryReminderUseCase(component.profileRepository()).run(PrepareTemporaryReminderUseCase.Params(reminder.id)).getOrThrow()
            listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun").map { Weekday.fromCode(it) }
                .filter { (it.index == tomorrow) != (it in reminder.selectedDays) }
                .forEach { ToggleDayUseCase(component.profileRepository()).run(ToggleDayUseCase.Params(it.code)).getOrThrow() }
            SaveTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
        }
        schedule()
        val times = alarmManager.scheduledAlarms.map { it.triggerAtTime }
        assertEquals(reminder.frequency, times.size)
        assertEquals(times.toSet().size, times.size)
    }

    /** A reminder for all categories takes its quote from the unlocked ones, not from a locked one that is selected. */
    @Test
    fun aReminderForAllCategoriesTakesItsQuoteFromUnlockedCategoriesOnly() {
        started = AppStart.onHome(44)
        val categories = component.contentRepository()
        runBlocking {
            // General (1) is not among a free user's unlocked categories; it is the only one selected.
            categories.updateCategorySelected(1, true)
            categories.updateCategorySelected(44, false)
        }
        val unlocked = runBlocking { categories.getUnlockedCategories().getOrThrow() }.map { it.id }
        assertFalse(1 in unlocked)
        val allowed = runBlocking { component.catalogRepository().getQuotesByCategories(unlocked).getOrThrow() }.map { it.quoteId }
        val all = Intent(app, AlarmReceiver::class.java).putExtra("request_code", 9).putExtra("categories_ids", intArrayOf(-1))
        fire(intent = PendingIntent.getBroadcast(app, 9, all, PendingIntent.FLAG_IMMUTABLE), count = 1)
        val posted = notifications.getNotification(9)
        assertTrue(shadowOf(posted.contentIntent).savedIntent.getIntExtra("quote", -1) in allowed)
    }
}
