package injection

import android.app.AlarmManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.android.billingclient.api.StandInPlayStore
import com.norsavan.affirmations.R
import kotlinx.coroutines.runBlocking
import onboarding.SetOnboardingPositionUseCase
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding as a user meets it: a first start from the launcher lands on the pager;
 * its pages are walked with their own buttons; what they store is read back from the app's
 * databases and prefs through the component.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private var started: AppStart? = null

    /** No plan bought: the billing stand-in's store is shared by the whole test run. */
    @Before
    fun emptyStore() = StandInPlayStore.resetForTest()

    @After
    fun stop() {
        started?.stop()
    }

    private fun start(): AppStart = AppStart().also { started = it; it.pass() }

    private fun AppStart.pager(): ViewPager2 = controller.get().findViewById(R.id.view_pager)

    /** The page fragment the pager shows now (FragmentStateAdapter tags it "f" + its item id). */
    private fun AppStart.page(): Fragment {
        val onboarding = host().childFragmentManager.primaryNavigationFragment!!
        return onboarding.childFragmentManager.findFragmentByTag("f${pager().currentItem}")!!
    }

    private fun AppStart.click(view: View) {
        view.performClick()
        pass()
    }

    private fun AppStart.next() = click(page().requireView().findViewById(R.id.button_action))

    @Test
    fun theOpeningPageLeadsToTheLifeAreasWhosePickSelectsCategoriesAndMakesAReminder() {
        val start = start()
        assertEquals("onboarding_fragment", start.destination())
        assertEquals(0, start.pager().currentItem)
        start.next()
        assertEquals(1, start.pager().currentItem)
        assertEquals(1, runBlocking { component.themeRepository().getOnboardingPosition().getOrThrow() })

        val chips = start.page().requireView().findViewById<ChipGroup>(R.id.group_areas)
        assertEquals(listOf("Health", "Wealth", "Relationships", "Happiness", "Stress & anxiety"),
            (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        start.click(chips.getChildAt(0))
        // the pick's chain (areas, categories, reminder) runs in the background: wait for its end
        start.settle { runBlocking { component.profileRepository().getReminders().getOrThrow() }.isNotEmpty() }

        assertEquals(listOf("health"), runBlocking { component.getAreasUseCase().run().getOrThrow() }.filter { it.checked }.map { it.tag })
        assertEquals(setOf(35, 10), runBlocking { component.contentRepository().getCategories().getOrThrow() }.map { it.id }.toSet())
        assertEquals(1, runBlocking { component.profileRepository().getReminders().getOrThrow() }.size)
    }

    @Test
    fun theFirstReminderPageEditsTheReminderAndShowsItsNotificationTimes() {
        val start = start()
        start.next()
        start.click(start.page().requireView().findViewById<ChipGroup>(R.id.group_areas).getChildAt(3))
        start.next()
        assertEquals(2, start.pager().currentItem)
        val page = start.page().requireView()
        val howMany = page.findViewById<TextView>(R.id.text_view_how_many)
        val before = howMany.text.toString().toInt()

        start.click(page.findViewById(R.id.button_add_how_many))
        assertEquals((before + 1).toString(), howMany.text.toString())
        val stored = runBlocking { component.profileRepository().getReminders().getOrThrow() }.single()
        assertEquals(before + 1, stored.frequency)
        assertTrue(stored.isEnabled)

        // a day chip toggles that day of the stored reminder; PM moves the start time past noon
        val monday = page.findViewById<Chip>(R.id.chip_monday)
        val hadMonday = stored.selectedDays.any { it.code == "mon" }
        assertEquals(hadMonday, monday.isChecked)
        start.click(monday)
        assertEquals(!hadMonday, reminder().selectedDays.any { it.code == "mon" })
        start.click(page.findViewById(R.id.chip_pm_start))
        assertFalse(reminder().startTime.isAm)
        assertTrue(page.findViewById<Chip>(R.id.chip_pm_start).isChecked)

        start.click(page.findViewById(R.id.button_show_notification_time))
        assertEquals("notificationsTimeDialog", start.destination())
        val dialog = dialogView(start)
        assertEquals(before + 1, dialog.findViewById<RecyclerView>(R.id.recycler_view_items).adapter!!.itemCount)
        start.click(dialog.findViewById(R.id.button_ok))
        assertEquals("onboarding_fragment", start.destination())

        // back on the areas, a new pick makes the default reminder again, which the reminder page shows
        start.click(start.controller.get().findViewById(R.id.button_back))
        start.click(start.page().requireView().findViewById<ChipGroup>(R.id.group_areas).getChildAt(0))
        start.settle { reminder().frequency != before + 1 }
        start.next()
        assertEquals(reminder().frequency.toString(), start.page().requireView().findViewById<TextView>(R.id.text_view_how_many).text.toString())
    }

    @Test
    fun theWidgetPageEndsOnboardingWithRemindersSetOnTheSubscriptionScreen() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val start = start()
        start.next()
        start.click(start.page().requireView().findViewById<ChipGroup>(R.id.group_areas).getChildAt(1))
        start.next()
        val back = start.controller.get().findViewById<View>(R.id.button_back)
        start.click(back)
        assertEquals(1, start.pager().currentItem)
        start.next()
        start.next()
        assertEquals(3, start.pager().currentItem)
        start.next()

        assertEquals("subscriptionFragment", start.destination())
        assertTrue(runBlocking { component.themeRepository().isOnboardingDone().getOrThrow() })
        assertEquals(setOf(23, 32), runBlocking { component.contentRepository().getCategories().getOrThrow() }.map { it.id }.toSet())
        // notifications allowed: the first reminder's alarms are set
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
    }

    /** Leaving the paywall that ends onboarding (system back) goes on to home. */
    @Test
    fun leavingThePaywallAtTheEndOfOnboardingGoesHome() {
        val start = start()
        start.next()
        start.click(start.page().requireView().findViewById<ChipGroup>(R.id.group_areas).getChildAt(0))
        start.next()
        start.next()
        start.next()
        assertEquals("subscriptionFragment", start.destination())
        start.controller.get().onBackPressedDispatcher.onBackPressed()
        start.pass()
        // home, with the tutorial a first visit shows over it; neither onboarding nor the paywall beneath
        assertEquals(listOf(R.id.nav_graph, R.id.nav_home, R.id.tutorial_dialog), start.navController.currentBackStack.value.map { it.destination.id })
    }

    @Test
    fun skipEndsOnboardingOnHome() {
        val start = start()
        start.next()
        start.click(start.page().requireView().findViewById<ChipGroup>(R.id.group_areas).getChildAt(0))
        start.next()
        start.click(start.controller.get().findViewById(R.id.button_skip))
        // home, with the tutorial a first visit shows over it
        assertEquals("tutorial_dialog", start.destination())
        assertTrue(start.navController.getBackStackEntry(R.id.nav_home).arguments!!.getBoolean("was_onboarding_skipped"))
        assertTrue(runBlocking { component.themeRepository().isOnboardingDone().getOrThrow() })
    }

    @Test
    fun anUnfinishedOnboardingContinuesWhereItWasLeftOrStartsOver() {
        runBlocking { component.setOnboardingPositionUseCase().run(SetOnboardingPositionUseCase.Params(2)) }
        var start = start()
        assertEquals("continueOnboardingDialogFragment", start.destination())
        dialogView(start).findViewById<View>(R.id.button_continue).performClick()
        // the saved page is read through the main looper; the pager first selects page 0
        start.settle { start.controller.get().findViewById<ViewPager2?>(R.id.view_pager)?.currentItem == 2 }
        start.pass()
        assertEquals("onboarding_fragment", start.destination())
        assertEquals(2, start.pager().currentItem)
        start.stop()

        start = start()
        assertEquals("continueOnboardingDialogFragment", start.destination())
        start.click(dialogView(start).findViewById(R.id.button_start_over))
        assertEquals("onboarding_fragment", start.destination())
        assertEquals(0, start.pager().currentItem)
        assertEquals(0, runBlocking { component.themeRepository().getOnboardingPosition().getOrThrow() })
        assertFalse(runBlocking { component.themeRepository().isOnboardingDone().getOrThrow() })
    }

    private fun reminder() = runBlocking { component.profileRepository().getReminders().getOrThrow() }.single()

    private fun AppStart.host(): Fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /** The dialog destination shown now: the newest fragment of the navigation host. */
    private fun dialogView(start: AppStart): View = start.host().childFragmentManager.fragments.last().requireView()
}
