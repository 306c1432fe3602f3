package injection

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.motivation.model.BackgroundLayer
import app.motivation.model.OnboardingFeature
import app.motivation.model.SyncStatus
import app.reminders.CreateNewTemporaryReminderUseCase
import app.reminders.SaveTemporaryReminderUseCase
import com.backendless.Backendless
import com.backendless.async.callback.AsyncCallback
import com.backendless.exceptions.BackendlessFault
import com.backendless.persistence.DataQueryBuilder
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import com.norsavan.affirmations.ui.troubleshooting.flow.TroubleshootingDialogFlowFragment
import home.adapter.HomeAdapter
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The reminder troubleshooting as a user meets it: More's footer opens it; the issue, the battery
 * setting, the restart (the next launch returns to it) and the support request follow one another
 * in its nested graph, on the app's own stores.
 */
@RunWith(RobolectricTestRunner::class)
class TroubleshootingJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var started: AppStart
    private lateinit var activity: AppActivity

    @After
    fun stop() = started.stop()

    /** The troubleshooting flow's own destination, in its nested graph. */
    private fun step(): String {
        val flow = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        val host = flow.childFragmentManager.findFragmentById(R.id.troubleshooting_container) as NavHostFragment
        return app.resources.getResourceEntryName(host.navController.currentDestination!!.id)
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        started.pass()
    }

    private fun rows(table: String): List<Map<*, *>> {
        var found: List<Map<*, *>> = emptyList()
        Backendless.Data.of(table).find(DataQueryBuilder.create().setPageSize(Int.MAX_VALUE), object : AsyncCallback<List<Map<*, *>>> {
            override fun handleResponse(response: List<Map<*, *>>) { found = response }
            override fun handleFault(fault: BackendlessFault) = throw AssertionError(fault.message)
        })
        return found
    }

    /** More's footer "issue receiving reminders": the flow on its select-the-issue step. */
    private fun openFromMore() {
        click(R.id.nav_more)
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view_items)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        started.pass()
        click(R.id.button_issue_in_receiving)
        assertEquals("troubleshootingFlowFragment", started.destination())
        assertEquals("selectTheIssueFragment", step())
    }

    @Test
    fun fromMoreThroughTheBatteryAndTheRestartToTheSupportRequest() {
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        started = AppStart.onHome(44)
        activity = started.controller.get()
        // Home's start-up broadcasts (migration, downloads) are let in while home is shown.
        started.pass()
        openFromMore()

        // Haven't received any: the battery optimisation step, whose button asks the system.
        click(R.id.button_haven_t_received_any)
        assertEquals("batteryOptimizationFragment", step())
        click(R.id.button_turn_off_battery_optimization)
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
        assertEquals("package:${app.packageName}", asked.dataString)
        // The user turns it off and comes back: the app reads it as exempt and goes on to restart.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        started.controller.pause().resume()
        started.pass()
        click(R.id.button_click_if_battery_optimization_is_off)
        assertEquals("firstRestartDeviceFragment", step())

        // The restart is remembered: the next launch returns to the step after it.
        started.stop()
        started = AppStart()
        activity = started.controller.get()
        started.pass()
        assertEquals("troubleshootingFlowFragment", started.destination())
        assertEquals("secondRestartDeviceFragment", step())
        click(R.id.button_click_if_device_restarted)
        assertEquals("sendEmailFragment", step())

        // Contact support: a valid address is sent to the backend's Troubleshooting table.
        val email = "reader${System.nanoTime()}@example.org"
        activity.findViewById<TextView>(R.id.edit_text_email).text = email
        started.pass()
        click(R.id.button_send_email)
        assertEquals("requestSentFragment", step())
        assertEquals(1, rows("Troubleshooting").count { it["email"] == email })
        click(R.id.button_wait_for_2_working_days)
        assertEquals("nav_more", started.destination())
    }

    /** Home, with no scroll hint (after 5 s without a touch on home) over the survey. */
    private fun startOnHomeWithoutScrollHint(): AppComponent {
        val component = (app as InjectionApplication).generatedComponent() as AppComponent
        runBlocking { component.appStateRepository().setInactivityTimeForHint(0) }
        started = AppStart.onHome(44)
        activity = started.controller.get()
        return component
    }

    /** The survey's dialog flow, opened by the graph's action (no screen opens it). */
    private fun openSurvey(): TroubleshootingDialogFlowFragment {
        started.navController.navigate(R.id.action_to_check_notifications_dialog)
        started.pass()
        val flow = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TroubleshootingDialogFlowFragment>().single()
        assertEquals("areYouReceivingNotificationsDialogFragment", survey(flow))
        return flow
    }

    private fun survey(flow: TroubleshootingDialogFlowFragment): String {
        val inner = (flow.childFragmentManager.findFragmentById(R.id.troubleshooting_dialog_container) as NavHostFragment).navController
        return app.resources.getResourceEntryName(inner.currentDestination!!.id)
    }

    /**
     * The survey and the re-arm after it: "not receiving" checks whether reminders are
     * set; with none, it offers to set one up, which opens the reminder troubleshooting screen: its
     * form stores the default reminder, "continue" arms it and the enjoy dialog leads to More. (No
     * screen opens the survey: the graph's action to it is taken directly.)
     */
    @Test
    fun theSurveyLeadsAUserWithoutRemindersToSetOneUpAndArmsIt() {
        val component = startOnHomeWithoutScrollHint()
        val flow = openSurvey()
        fun survey() = survey(flow)
        // "No" opens the check, which finds no reminder set and offers to set one up.
        flow.requireView().findViewById<View>(R.id.button_no).performClick()
        started.pass()
        assertEquals("setupReminderDialogFragment", survey())
        flow.requireView().findViewById<View>(R.id.button_setup_reminder).performClick()
        started.pass()

        // The reminder troubleshooting screen: the simplified form, shown at once, on the default
        // reminder, which is stored enabled.
        assertEquals("reminderTroubleshootingFragment", started.destination())
        assertTrue(activity.findViewById<View>(R.id.text_view_title).isShown)
        val stored = runBlocking { component.profileRepository().getReminders().getOrThrow() }.single()
        assertTrue(stored.isEnabled)
        assertEquals(stored.frequency.toString(), activity.findViewById<TextView>(R.id.text_view_how_many).text.toString())
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        click(R.id.button_continue)
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
        assertEquals("enjoyRemindersDialogFragment", started.destination())
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
            .requireView().findViewById<View>(R.id.button_got_it).performClick()
        started.pass()
        assertEquals("nav_more", started.destination())
    }

    /**
     * The survey's other answers: "yes" is thanked and closes it; "no" with a reminder armed offers
     * the troubleshooting, which opens its flow.
     */
    @Test
    fun theSurveyThanksAYesAndOffersTheTroubleshootingWhenRemindersAreSet() {
        val component = startOnHomeWithoutScrollHint()
        var flow = openSurvey()
        flow.requireView().findViewById<View>(R.id.button_yes).performClick()
        started.pass()
        assertEquals("thankYouForAnswerDialogFragment", survey(flow))
        flow.requireView().findViewById<View>(R.id.button_got_it).performClick()
        started.pass()
        assertEquals("nav_home", started.destination())

        runBlocking {
            CreateNewTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
            SaveTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
            component.scheduleRemindersNotificationsUseCase().run().getOrThrow()
        }
        flow = openSurvey()
        flow.requireView().findViewById<View>(R.id.button_no).performClick()
        started.pass()
        assertEquals("startTroubleshootingDialogFragment", survey(flow))
        flow.requireView().findViewById<View>(R.id.button_troubleshoot).performClick()
        started.pass()
        assertEquals("troubleshootingFlowFragment", started.destination())
        assertEquals("selectTheIssueFragment", step())
    }

    /**
     * Not as expected: each of its answers leads to the battery step; once it is off, the
     * step goes on to the restart: the first step while the user has not restarted (that step
     * remembers the restart), the step after the restart once they have.
     */
    @Test
    fun notAsExpectedLeadsThroughTheBatteryStepToTheRestart() {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        started = AppStart.onHome(44)
        activity = started.controller.get()
        started.pass()
        openFromMore()
        click(R.id.button_not_as_expected)
        assertEquals("notAsExpectedFragment", step())
        click(R.id.button_i_don_t_get_notifications_on_time)
        assertEquals("batteryOptimizationFragment", step())
        click(R.id.button_click_if_battery_optimization_is_off)
        assertEquals("firstRestartDeviceFragment", step())

        // Back to the answers: the restart the first step stored now leads past it.
        activity.onBackPressedDispatcher.onBackPressed()
        started.pass()
        activity.onBackPressedDispatcher.onBackPressed()
        started.pass()
        assertEquals("notAsExpectedFragment", step())
        click(R.id.button_i_don_t_get_the_same_number_of_notifications)
        assertEquals("batteryOptimizationFragment", step())
        click(R.id.button_click_if_battery_optimization_is_off)
        assertEquals("secondRestartDeviceFragment", step())
    }

    /** The home card "not getting reminders?": its second button opens the troubleshooting. */
    @Test
    fun theTroubleshootingHomeCardOpensTheFlow() {
        val component = (app as InjectionApplication).generatedComponent() as AppComponent
        component.contentRepository().setSyncStatus(SyncStatus.COMPLETED)
        runBlocking {
            // more than eight quotes bring the cards; the one after the widget's is this one
            listOf(36, 10).forEach { component.contentRepository().updateCategorySelected(it, true) }
            component.appStateRepository().setLastHomeScreenDialogId(OnboardingFeature.WIDGET.id)
        }
        started = AppStart.onHome(44)
        activity = started.controller.get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        fun feed() = (pager.adapter as HomeAdapter).currentList.map { it as BackgroundLayer }
        started.settle { feed().isNotEmpty() }
        val card = feed().indexOfFirst { it is BackgroundLayer.HomeScreenDialogLayer }
        assertEquals(OnboardingFeature.TROUBLESHOOTING, (feed()[card] as BackgroundLayer.HomeScreenDialogLayer).homeScreenDialog)
        pager.setCurrentItem(card, false)
        started.pass()
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(card)!!.itemView
            .findViewById<View>(R.id.button_secondary).performClick()
        started.pass()
        assertEquals("troubleshootingFlowFragment", started.destination())
        assertEquals("selectTheIssueFragment", step())
    }
}
