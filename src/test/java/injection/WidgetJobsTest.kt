/*
 * Robolectric tests of the QuotesWidget home-screen widget and its settings screens, with the Play
 * store reset to a free user before each test. Every test starts on home with category 44 through
 * AppStart.onHome and stops that start afterwards. addWidget binds an id to the provider in the
 * shadow AppWidgetManager and sends the update broadcast. It then waits until that widget's quote
 * text shows, and shown() reads the text back. Quotes are refreshed either by a
 * WidgetUpdateSchedulerWorker run in WorkManager or by an update broadcast with "set_new_quote".
 * The settings tests open More, navigate to widgetSettingsFragment, and read its period buttons
 * and how-to steps.
 */
package injection

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.widget.usecases.UpdateAppWidgetIdsUseCase
import com.google.android.material.button.MaterialButton
import com.norsavan.affirmations.R
import com.norsavan.affirmations.data.widget.WidgetUpdateSchedulerWorker
import com.norsavan.affirmations.widgets.QuotesWidget
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.StandInPlayStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The home-screen widget and its screens with the app started from its
 * launcher intent: the system's widget broadcasts reach the manifest's receiver, the refresh runs
 * through WorkManager, and the settings are reached from More.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent
    private val widgetManager = AppWidgetManager.getInstance(app)
    /**
     * Broadcasts are addressed to this component explicitly with setComponent, so they reach the
     * manifest's QuotesWidget receiver.
     */
    private val provider = ComponentName(app, QuotesWidget::class.java)

    /**
     * Each test must assign this, either directly or through openWidgetSettings, because stop()
     * reads it without a null check.
     */
    private lateinit var started: AppStart

    /** A free user: no purchase left in the Play stand-in by an earlier test class. */
    @Before
    fun unpaid() = StandInPlayStore.resetForTest()

    @After
    fun stop() = started.stop()

    private fun workManager() = WorkManager.getInstance(app)

    private fun addWidget(id: Int) {
        // The id is bound first so the manager maps it to this provider before the update asks to
        // draw it.
        shadowOf(widgetManager).bindAppWidgetId(id, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Drawing happens asynchronously, so the method waits until the shadow holds a view for
        // the id with quote text.
        started.settle { shown(id) != null }
    }

    /**
     * This returns null when no view was drawn for the id or the view has no quote text.
     */
    private fun shown(id: Int): String? =
        shadowOf(widgetManager).getViewFor(id)?.findViewById<TextView>(R.id.text_view_widget_quote)?.text?.toString()

    /**
     * The result is a set of texts, so membership checks ignore order and repeats.
     */
    private fun quotesOf(categories: List<Int>) =
        runBlocking { component.catalogRepository().getQuotesByCategories(categories).getOrThrow().map { it.text }.toSet() }

    /** The quotes of the selected categories that are open to this user. */
    private fun selectedQuotes() = quotesOf(runBlocking { component.contentRepository().getCategories().getOrThrow().map { it.id } })

    @Test
    fun e13AndE14AnAddedWidgetShowsASelectedQuoteAndTheRefreshGivesItANewOne() {
        started = AppStart.onHome(44)
        addWidget(7)
        val first = shown(7)
        assertTrue(first in selectedQuotes())
        // Adding a widget queues the unique "widget_scheduler" work; the test waits for it to
        // appear and then expects it to be waiting, not yet run.
        started.settle { workManager().getWorkInfosForUniqueWork("widget_scheduler").get().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, workManager().getWorkInfosForUniqueWork("widget_scheduler").get().single().state)

        // This separate one-off request has its own id, so its run can be followed to SUCCEEDED
        // apart from the periodic work.
        val refresh = OneTimeWorkRequest.Builder(WidgetUpdateSchedulerWorker::class.java).build()
        workManager().enqueue(refresh)
        // The test waits for both the worker to finish and the quote to change, since the widget
        // redraw can land after the work ends.
        started.settle { workManager().getWorkInfoById(refresh.id).get().state.isFinished && shown(7) != first }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager().getWorkInfoById(refresh.id).get().state)
        assertNotEquals(first, shown(7))
        assertTrue(shown(7) in selectedQuotes())
    }

    @Test
    fun w3EachRefreshShowsAnotherQuoteOfTheOpenSelectedCategories() {
        started = AppStart.onHome(44)
        // Only categories that are not locked count as open for this user.
        val open = runBlocking { component.contentRepository().getCategories().getOrThrow().filter { !it.isLocked }.map { it.id } }
        addWidget(1)
        val shown = mutableListOf(shown(1))
        // The first quote plus four refreshes gives five recorded quotes; each refresh waits until
        // the text differs from the last one before recording it.
        repeat(4) {
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)).putExtra("set_new_quote", true))
            started.settle { shown(1) != shown.last() }
            shown += shown(1)
        }
        assertTrue(shown.all { it in quotesOf(open) })
        // each shown quote is marked displayed, so none comes twice before all have been shown
        assertEquals(5, shown.toSet().size)
    }

    private fun openWidgetSettings() {
        started = AppStart.onHome(44)
        // Home settles first so the More tab exists before it is clicked.
        started.pass()
        started.controller.get().findViewById<android.view.View>(R.id.nav_more).performClick()
        started.pass(1000)
        // More's menu row leads here (SettingsRepositoryImpl: widgetSettingsFragment)
        started.navController.navigate(R.id.widgetSettingsFragment)
        // The longer pass lets the settings screen and its option list finish loading before the
        // destination is checked.
        started.pass(2000)
        assertEquals("widgetSettingsFragment", started.destination())
    }

    /** A view of the screen the navigation shows now. */
    private fun <T : android.view.View> onScreen(id: Int): T =
        started.controller.get().supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().single()
            .childFragmentManager.fragments.last().requireView().findViewById(id)

    private fun options(): List<Button> {
        val list = started.controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Only children the RecyclerView has currently laid out are listed, each cast to Button.
        return (0 until list.childCount).map { list.getChildAt(it) as Button }
    }

    @Test
    fun w1AChosenRefreshPeriodIsStoredAndScheduledForTheWidgets() {
        // Widget id 7 is stored as a placed widget before the settings open, so the chosen period
        // has a widget to schedule for.
        runBlocking { UpdateAppWidgetIdsUseCase(component.widgetRepository()).run(UpdateAppWidgetIdsUseCase.UpdateAppWidgetIdsParams(intArrayOf(7))) }
        openWidgetSettings()
        // single throws unless exactly one option reads "Every 2 hours".
        options().single { it.text.toString() == "Every 2 hours" }.performClick()
        started.pass(2000)

        val work = workManager().getWorkInfosForUniqueWork("widget_scheduler").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The WorkSpec read runs on its own thread because Room rejects database queries on the
        // main thread unless told to allow them.
        val interval = Executors.newSingleThreadExecutor().submit<Long> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.intervalDuration
        }.get()
        // Two hours is 7,200,000 ms, the interval the periodic request must carry.
        assertEquals(TimeUnit.HOURS.toMillis(2), interval)
        // the list shows the chosen period checked, the others not
        started.settle { options().any { (it as MaterialButton).icon != null } }
        assertEquals(listOf("Every 2 hours"), options().filter { (it as MaterialButton).icon != null }.map { it.text.toString() })
    }

    @Test
    fun w2TheHowToStepsRunThroughToTheEnd() {
        openWidgetSettings()
        onScreen<android.view.View>(R.id.button).performClick()
        started.pass(2000)
        assertEquals("howSetupWidgetFragment", started.destination())
        val steps = mutableListOf(onScreen<TextView>(R.id.text_view_description).text.toString())
        // The loop continues while the button still reads the "next" string; the final step
        // changes its text, which ends the loop.
        while (onScreen<Button>(R.id.button_next).text == app.getString(R.string.next)) {
            onScreen<Button>(R.id.button_next).performClick()
            started.pass(1000)
            steps += onScreen<TextView>(R.id.text_view_description).text.toString()
        }
        // Exactly three steps are expected, matching the strings how_setup_widget_description_0 to
        // _2 in order.
        assertEquals((0..2).map { app.getString(app.resources.getIdentifier("how_setup_widget_description_$it", "string", app.packageName)) }, steps)
        // Clicking the button on the last step leaves the how-to and returns to the settings
        // screen.
        onScreen<Button>(R.id.button_next).performClick()
        started.pass(1000)
        assertEquals("widgetSettingsFragment", started.destination())
    }
}
