/*
 * Drives the widget provider's receiver with the broadcasts the launcher would send, and checks
 * through WorkManager that the unique work named widget_scheduler is enqueued on an update and
 * ends up finished once the widget is deleted and disabled. setUp must run before each test: it
 * installs a WorkManager built on the app component's worker factory, and WorkManager.getInstance
 * then returns it for everyone in the process. Each broadcast goes through send. awaitTrue polls
 * because the work runs on its own thread, not on the main looper.
 */
package injection

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norsavan.affirmations.R
import com.norsavan.affirmations.widgets.QuotesWidget
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home-screen widget's removal as the system drives it: the app's manifest receiver gets
 * APPWIDGET_UPDATE / DELETED / DISABLED, injected from the app's own component (MainApp).
 */
@RunWith(RobolectricTestRunner::class)
class QuotesWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent
    private val widgetManager = AppWidgetManager.getInstance(app)
    private val provider = ComponentName(app, QuotesWidget::class.java)
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        val executor = Executors.newSingleThreadExecutor()
        val config = Configuration.Builder().setWorkerFactory(component.appWorkerFactory()).setExecutor(executor)
            .setTaskExecutor(executor).build()
        // setDelegate makes WorkManager.getInstance return this instance. The config's executor
        // and the task executor share one thread, so enqueued work runs off the main looper.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor)))
        workManager = WorkManager.getInstance(app)
    }

    private fun send(action: String, ids: IntArray? = null) {
        // setComponent makes the intent explicit, so only QuotesWidget's receiver gets it. The id
        // array is added only when one is passed, since DISABLED carries none.
        app.sendBroadcast(Intent(action).setComponent(provider).apply { ids?.let { putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, it) } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The widget works on a background coroutine (goAsync): wait for the condition, a few seconds at most. */
    private fun awaitTrue(condition: () -> Boolean) {
        // Deadline of five seconds from now. The loop idles the main looper between checks so that
        // work posted back to it can run.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.onSpinWait()
        }
        // Checking once more after the loop turns a timeout into a test failure rather than a
        // silent return.
        assertTrue(condition())
    }

    @Test
    fun removingTheLastWidgetCancelsTheRefresh() {
        val id = 7
        // Registers widget id 7 under this provider with the shadow AppWidgetManager, so the
        // manager knows one widget of this provider exists.
        shadowOf(widgetManager).bindAppWidgetId(id, provider)
        send(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intArrayOf(id))
        awaitTrue { workManager.getWorkInfosForUniqueWork("widget_scheduler").get().isNotEmpty() }

        send(AppWidgetManager.ACTION_APPWIDGET_DELETED, intArrayOf(id))
        send(AppWidgetManager.ACTION_APPWIDGET_DISABLED)

        // all() is true on an empty list, so this wait alone would also pass if the work had
        // vanished.
        awaitTrue { workManager.getWorkInfosForUniqueWork("widget_scheduler").get().all { it.state.isFinished } }
        // The extra check requires records to exist, so the work was cancelled or finished rather
        // than never enqueued.
        assertEquals(true, workManager.getWorkInfosForUniqueWork("widget_scheduler").get().isNotEmpty())
    }
}
