/*
 * Drives the widget use cases against the component's real repository and checks what reaches
 * WorkManager and the broadcasts. setUp installs a fresh WorkManager for each test, built with the
 * component's worker factory and one single-thread executor, so each test sees only its own work
 * and workers are made the way the app makes them. The first test stores widget ids, sets a
 * period, then reads the unique work and the settings list back. The second enqueues the refresh
 * worker directly and polls until it finishes before it checks the update broadcast.
 */
package injection

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norsavan.affirmations.data.widget.WidgetUpdateSchedulerWorker
import app.data.model.SelectedItem
import app.motivation.model.Option
import app.widget.usecases.DeleteAppWidgetIdsUseCase
import app.widget.usecases.GetWidgetSettingsItemsUseCase
import app.widget.usecases.SetWidgetUpdatePeriodUseCase
import app.widget.usecases.UpdateAppWidgetIdsUseCase
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The widget's refresh as the app component builds it: use cases -> WidgetRepositoryImpl ->
 * WidgetSettingsRepository (AppPrefs, WidgetScheduler) -> WorkManager, and the refresh worker run by
 * WorkManager through AppWorkerFactory.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetSchedulingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own component and
     * repository.
     */
    private val component = AppComponent(RuntimeEnvironment.getApplication())
    private val repository = component.widgetRepository()
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        val factory = component.appWorkerFactory()
        val executor = Executors.newSingleThreadExecutor()
        // One executor serves both the worker runs and WorkManager's internal tasks, so they run
        // one after another on a single thread.
        val config = Configuration.Builder().setWorkerFactory(factory).setExecutor(executor).setTaskExecutor(executor).build()
        // A WorkManager of this test's application (the static default one keeps the first test's).
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(executor)))
        workManager = WorkManager.getInstance(context)
    }

    @Test
    fun aChosenPeriodSchedulesTheRefreshAndNeverCancelsIt() = runBlocking {
        UpdateAppWidgetIdsUseCase(repository).run(UpdateAppWidgetIdsUseCase.UpdateAppWidgetIdsParams(intArrayOf(3, 7)))
        SetWidgetUpdatePeriodUseCase(repository).run(SetWidgetUpdatePeriodUseCase.SetWidgetUpdatePeriodParams(SelectedItem.PERIOD_1H.periodMs))

        // get() blocks until WorkManager answers, and single() fails the test unless exactly one
        // entry is registered under that name.
        val scheduled = workManager.getWorkInfosForUniqueWork("widget_scheduler").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        assertTrue(WidgetUpdateSchedulerWorker::class.java.name in scheduled.tags)
        @Suppress("UNCHECKED_CAST")
        val items = GetWidgetSettingsItemsUseCase(repository).run().getOrThrow() as List<Option>
        assertEquals(listOf("Every 30 minutes", "Every hour"), items.take(2).map { it.periodTextView })
        assertEquals(listOf(SelectedItem.PERIOD_1H.periodMs), items.filter { it.isSelected }.map { it.periodItemValue })

        // Choosing never cancels the unique work rather than dropping it, so single() still finds
        // one entry, now in the CANCELLED state.
        SetWidgetUpdatePeriodUseCase(repository).run(SetWidgetUpdatePeriodUseCase.SetWidgetUpdatePeriodParams(SelectedItem.PERIOD_NEVER.periodMs))
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("widget_scheduler").get().single().state)
    }

    @Test
    fun theRefreshWorkerSendsANewQuoteToTheRemainingWidgets() {
        runBlocking {
            UpdateAppWidgetIdsUseCase(repository).run(UpdateAppWidgetIdsUseCase.UpdateAppWidgetIdsParams(intArrayOf(3, 7)))
            // Of ids 3 and 7, only 7 remains, and the broadcast must carry it alone.
            DeleteAppWidgetIdsUseCase(repository).run(DeleteAppWidgetIdsUseCase.DeleteAppWidgetIdsParams(intArrayOf(3)))
        }
        val request = OneTimeWorkRequest.Builder(WidgetUpdateSchedulerWorker::class.java).build()
        workManager.enqueue(request)
        // Up to 200 rounds of 20 ms, about 4 seconds. Each round runs what was posted to the
        // paused main looper, which Robolectric only runs when it is idled.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat ends only this round, so later rounds just idle and skip the sleep.
            if (workManager.getWorkInfoById(request.id).get().state.isFinished) return@repeat
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        val update = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertArrayEquals(intArrayOf(7), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
        // The default of false makes a missing extra fail the assertion.
        assertTrue(update.getBooleanExtra("set_new_quote", false))
    }
}
