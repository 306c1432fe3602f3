package injection

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.StandInPlayStore
import com.backendless.Backendless
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.backendless.async.callback.AsyncCallback
import com.backendless.exceptions.BackendlessFault
import com.backendless.persistence.DataQueryBuilder
import com.norsavan.affirmations.R
import com.norsavan.affirmations.util.AlarmReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Feedback, the Net Promoter Score and the in-app review as a user meets them, from the app's
 * launcher start: the feedback form after the third favourites visit, the NPS dialog from its
 * notification and from home, its alarm armed by a purchase, and the review after the fourth
 * cold start. What they send lands in the remote backend's tables (kept on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent
    private var started: AppStart? = null

    @Before
    fun backendHere() {
        // No scroll hint (after 5 s without a touch on home) over the screens under test.
        runBlocking { component.appStateRepository().setInactivityTimeForHint(0) }
        System.setProperty("backendless.root", folder.root.path)
        StandInPlayStore.resetForTest()
    }

    @After
    fun stop() {
        started?.stop()
        System.clearProperty("backendless.root")
        StandInPlayStore.resetForTest()
    }

    private fun shown(): Fragment =
        (started!!.controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.last()

    private fun click(id: Int) {
        shown().requireView().findViewById<View>(id).performClick()
        started!!.pass(1000)
    }

    private fun type(id: Int, text: String) = shown().requireView().findViewById<EditText>(id).setText(text)

    @Test
    fun theThirdFavouritesVisitAsksForFeedbackAndTheEmailIsSent() {
        val home = AppStart.onHome(44).also { started = it }
        // The open is counted while the screen asks whether to show the form, so the answer
        // comes on the third visit or the fourth.
        for (visit in 1..4) {
            home.controller.get().findViewById<View>(R.id.nav_favorites).performClick()
            home.pass(1000)
            if (home.destination() != "nav_favorites") break
            home.controller.get().findViewById<View>(R.id.nav_home).performClick()
            home.pass(1000)
        }
        assertEquals("feedbackFragment", home.destination())
        type(R.id.edit_text_email, "reader@example.org")
        click(R.id.button_help_us)
        assertEquals(listOf("reader@example.org"), rows("Feedback").map { it["email"] })
        assertTrue(home.destination() != "feedbackFragment")
    }

    @Test
    fun theNotificationOpensTheScoreDialogWhoseScoreAndReasonAreSent() {
        val home = AppStart.onHome(44).also { started = it }
        // The NPS alarm goes off: its notification is posted.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("type", "net_promoter_score"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        home.settle { shadowOf(manager).allNotifications.isNotEmpty() }
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        home.controller.newIntent(tap)
        home.pass(1000)
        assertEquals("net_promoter_score_dialog", home.destination())

        click(R.id.button_9)
        click(R.id.button_next)
        assertEquals(listOf(9), rows("NPS").map { it["score"] })
        type(R.id.edit_text_message, "calmer mornings")
        click(R.id.button_next)
        assertEquals(1, rows("NPS_Feedback").size)
        assertEquals("nav_home", home.destination())
        assertFalse(runBlocking { component.preferenceRepository().shouldShowNetPromoterScoreDialog() }.getOrThrow())
    }

    @Test
    fun homeOpensTheScoreDialogWhenItIsDue() {
        runBlocking { component.preferenceRepository().setShowNetPromoterScoreDialog(true) }
        val home = AppStart.onHome(44).also { started = it }
        home.settle { home.destination() == "net_promoter_score_dialog" }
        assertEquals("net_promoter_score_dialog", home.destination())
    }

    @Test
    fun aPurchaseArmsTheScoreAlarmAWeekAhead() {
        runBlocking {
            component.themeRepository().markOnboardingDone()
            component.appStateRepository().setShowSubscriptionScreen(true)
        }
        val start = AppStart().also { started = it }
        start.pass()
        assertEquals("subscriptionFragment", start.destination())
        click(R.id.card_view_annual_plan)
        StandInPlayStore.approveNextPurchaseForTest()
        val before = System.currentTimeMillis()
        click(R.id.button_start)
        start.settle { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty() }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val week = 7L * 24 * 3600 * 1000
        assertTrue(alarm.triggerAtTime in before + week..System.currentTimeMillis() + week)
        val fires = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fires.component!!.className)
        assertEquals("net_promoter_score", fires.getStringExtra("type"))
    }

    @Test
    fun theReviewIsAskedFiveSecondsAfterTheFourthColdStart() {
        val settings = component.appConfigSettings()
        settings.lastSyncTime = 2
        AppStart.onHome(44).also { started = it }.pass(6000)
        assertFalse(settings.isAppRated)
        started!!.stop()

        // The 5 s wait runs in launchWhenResumed, whose dispatcher has no delay of its own: it
        // waits on the coroutines' own clock (wall time), not on the main looper's.
        // The ask reaches Play's review service, which this host lacks; the app logs its error.
        val asked = CopyOnWriteArrayList<ReviewException>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (t is ReviewException) asked += t
            }
        }
        Timber.plant(log)
        try {
            val since = System.currentTimeMillis()
            val fourth = AppStart().also { started = it }
            assertEquals(4L, settings.lastSyncTime)
            repeat(3) { fourth.settle { asked.isNotEmpty() } }
            assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, asked.single().errorCode)
            assertTrue(System.currentTimeMillis() - since >= 5000)
            assertFalse(settings.isAppRated)
        } finally {
            Timber.uproot(log)
        }
    }

    private fun rows(table: String): List<Map<*, *>> {
        var found: List<Map<*, *>> = emptyList()
        Backendless.Data.of(table).find(DataQueryBuilder.create().setPageSize(Int.MAX_VALUE), object : AsyncCallback<List<Map<*, *>>> {
            override fun handleResponse(response: List<Map<*, *>>) { found = response }
            override fun handleFault(fault: BackendlessFault) = throw AssertionError(fault.message)
        })
        return found
    }
}
