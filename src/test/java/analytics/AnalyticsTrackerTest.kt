/*
 * Checks how the tracker routes events between Firebase and AppsFlyer, reading the loggedEvents
 * lists of name and bundle pairs that both clients keep.
 */
package analytics

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val firebase = FirebaseAnalytics.getInstance(context)
    private val appsFlyer = AppsFlyerLib.getInstance()
    private val tracker = AnalyticsTracker(firebase, context, appsFlyer)

    private fun firebaseEvents() = firebase.loggedEvents.map { it.first }

    @Test
    fun firstOpenGoesToAppsFlyerOnlyAndScreensGetTheirOwnEvent() {
        // first_open must reach AppsFlyer but never appear among the Firebase events.
        tracker.logEventWithParams("first_open", null)
        assertTrue(appsFlyer.loggedEvents.any { it.first == "first_open" })
        assertTrue("first_open" !in firebaseEvents())

        tracker.setUserProperty("HomeScreen", "MainFragment")
        // One screen name gives two Firebase events: a generic screen_view and one named from it,
        // so HomeScreen becomes screen_home_screen.
        assertEquals(listOf("screen_view", "screen_home_screen"), firebaseEvents().takeLast(2))
        // The screen_view bundle carries the first argument, not the class name.
        assertEquals("HomeScreen", firebase.loggedEvents.first { it.first == "screen_view" }.second?.getString("screen_name"))
    }
}
