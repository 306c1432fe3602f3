/*
 * Each test starts the app on home through AppStart, opens More from the bottom navigation and
 * acts on views found by id, then checks either the navigation destination or what the app
 * component reads back from storage. The started instance is shared by the helpers and stopped
 * after every test, so openMore must run before any of them. Rows are found by scrolling the list
 * one position at a time and matching the text of their views, because a row that is not laid out
 * has no view holder.
 */
package injection

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.StandInPlayStore
import com.norsavan.affirmations.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * More as a user meets it: the app started on home, More opened from the bottom
 * navigation; its rows lead to their screens, its switch and the screen mode are stored in the
 * app's prefs, the privacy link leaves the app with a view intent.
 */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same component the running app uses, so the tests read the values the screens stored.
     */
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    /**
     * Set only by openMore; stop() assumes every test called it.
     */
    private lateinit var started: AppStart

    /** No plan bought: the billing stand-in's store is shared by the whole test run. */
    @Before
    fun emptyStore() = StandInPlayStore.resetForTest()

    /**
     * The screen mode test changes the night mode for the whole process, so it is put back to
     * following the system here.
     */
    @After
    fun stop() {
        started.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Returns the More list as it is after the tab click, and fails at once if More did not open.
     */
    private fun openMore(): RecyclerView {
        started = AppStart.onHome(44)
        started.click(started.controller.get().findViewById(R.id.nav_more))
        assertEquals("nav_more", started.destination())
        return started.controller.get().findViewById(R.id.recycler_view_items)
    }

    private fun AppStart.click(view: View) {
        view.performClick()
        pass()
    }

    /** The row whose title reads [title], laid out in the list. */
    private fun RecyclerView.row(title: String): View {
        // Rows may be off screen, so each position is scrolled to and started.pass(200) is called
        // before its view holder is looked up; a position still without a holder is skipped.
        for (position in 0 until adapter!!.itemCount) {
            scrollToPosition(position)
            started.pass(200)
            val view = findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (view.texts().contains(title)) return view
        }
        throw AssertionError("no row $title")
    }

    /**
     * Collects the text of this view and of every TextView below it, depth first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theMoreRowsLeadToTheirScreensAndTheFooterToTroubleshooting() {
        openMore()
        // Row titles mapped to the resource id names of the destinations they should open.
        val rows = mapOf(
            "Category" to "nav_categories", "Notifications" to "remindersFragment",
            "Widgets" to "widgetSettingsFragment", "Backgrounds" to "backgroundsFragment",
            "Manage subscription" to "subscriptionFragment", "Screen mode" to "screenModeFragment",
            "Favourites" to "nav_favorites", "History" to "historyFragment", "Your quotes" to "yourQuotesFragment",
        )
        for ((title, destination) in rows) {
            val more = started.controller.get().findViewById<RecyclerView>(R.id.recycler_view_items)
            started.click(more.row(title).findViewById(R.id.button_title))
            // the screen is open (maybe under a dialog that it opens on arrival)
            val id = app.resources.getIdentifier(destination, "id", app.packageName)
            // The destination is looked up in the back stack rather than taken as the current one,
            // since a dialog may sit on top of it.
            assertEquals(title, id, started.navController.getBackStackEntry(id).destination.id)
            // Back to More before the next row, so each row is clicked from the same list.
            started.navController.navigate(R.id.nav_more)
            started.pass()
        }
        val footer = started.controller.get().findViewById<RecyclerView>(R.id.recycler_view_items)
        // The troubleshooting button is in the footer after the last row, so the list is scrolled
        // to the end first.
        footer.scrollToPosition(footer.adapter!!.itemCount - 1)
        started.pass()
        started.click(started.controller.get().findViewById(R.id.button_issue_in_receiving))
        assertEquals("troubleshootingFlowFragment", started.destination())
    }

    @Test
    fun theDialogSwipesSwitchIsStored() {
        val list = openMore()
        val switch = list.row("Show swipe hint").findViewById<CompoundButton>(R.id.switch_title)
        // The switch starts from the stored value, and each click must flip it, so two clicks
        // bring it back.
        val before = component.appConfigSettings().isEnabled
        assertEquals(before, switch.isChecked)
        started.click(switch)
        assertEquals(!before, component.appConfigSettings().isEnabled)
        started.click(switch)
        assertEquals(before, component.appConfigSettings().isEnabled)
    }

    @Test
    fun aSavedScreenModeIsAppliedAtOnceAndKept() {
        val list = openMore()
        started.click(list.row("Screen mode").findViewById(R.id.button_title))
        val activity = started.controller.get()
        started.click(activity.findViewById(R.id.wrapper_dark))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.image_view_dark_selected).visibility)
        started.click(activity.findViewById(R.id.button_save))

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("DARK", runBlocking { component.appStateRepository().getScreenMode().getOrThrow() }.name)
        assertEquals("nav_more", started.destination())

        // a new start of the process: MainApp applies the stored mode again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Calling onCreate again on the same application stands for a new process start.
        app.onCreate()
        started.pass(500)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun thePrivacyLinkOpensThePolicyPage() {
        val list = openMore()
        started.click(list.row("Manage subscription").findViewById(R.id.button_title))
        assertEquals("subscriptionFragment", started.destination())
        started.click(started.controller.get().findViewById(R.id.button_policy))
        // The policy link opens no screen of its own; it shows up as an activity started from this
        // one.
        val intent = shadowOf(started.controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.privacy_policy_url), intent.dataString)
    }
}
