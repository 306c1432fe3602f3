/*
 * Starts the app and reads back what it handed to Crashlytics, Firebase Analytics, AppsFlyer and
 * OneSignal from those libraries' recorded state. started is nullable so the @After hook can skip
 * stop() when a test failed before assigning it. Timber's trees are removed after every test, so
 * trees planted in one test do not log in the next.
 */
package injection

import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsavan.affirmations.R
import com.onesignal.OneSignal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/**
 * The outside services as the started app feeds them (crash logs, analytics, the OneSignal
 * tags), read back from their stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var started: AppStart? = null

    @After
    fun stop() {
        started?.stop()
        Timber.uprootAll()
    }

    @Test
    fun theStartedAppSendsWarningsToCrashlyticsButNotDebugLines() {
        // The system creates the manifest's content providers as the process starts (Robolectric
        // leaves that out): App Startup's provider runs the initializers the manifest lists.
        Timber.uprootAll()
        // Trees are cleared first, so only trees the listed initializers plant receive the log
        // lines below.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        started = AppStart()
        // Counting first and dropping that many entries later keeps only what the two log calls
        // recorded.
        val before = FirebaseCrashlytics.getInstance().recordedExceptions.size
        Timber.d("a debug line")
        Timber.w("a warning")
        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions.drop(before)
        // Only the warning becomes a recorded exception, and its text is also set as the "message"
        // custom key.
        assertEquals(listOf("a warning"), recorded.map { it.message })
        assertEquals("a warning", FirebaseCrashlytics.getInstance().customKeys["message"])
    }

    @Test
    fun screenViewsAndEventsReachAnalyticsAndOnboardingPagesReachOneSignal() {
        val start = AppStart().also { started = it }
        assertEquals("onboarding_fragment", start.destination())
        val firebase = FirebaseAnalytics.getInstance(app).loggedEvents
        // Reaching the onboarding screen logs a screen view to Firebase and events to AppsFlyer,
        // but no first_open.
        assertTrue(firebase.any { it.first == "screen_view" })
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.isNotEmpty())
        assertFalse(firebase.any { it.first == "first_open" })

        // Moving the pager to index 1 is what must set the onboarding tag to position_1.
        start.controller.get().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        start.pass(1000)
        assertEquals("position_1", OneSignal.getTags()["onboarding"])
    }
}
