/*
 * Checks that showing an app-open ad ends in the completion callback when an ad loads, and in the
 * failure callback when the ads fill property is set to false.
 */
package ads.appopen

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppOpenAdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @After
    fun fillAgain() {
        // Clearing the property restores filling, so later tests load ads again.
        System.clearProperty("standin.ads.fill")
    }

    private fun show(): String {
        var outcome = "none"
        AppOpenAdManager("unit").show(activity, { outcome = "completed" }, { outcome = "failed" })
        // The callbacks are posted to the main looper; idling it runs them before the outcome is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun theSplashGoesOnWhetherTheAdShowsOrDoesNotLoad() {
        assertEquals("completed", show())
        System.setProperty("standin.ads.fill", "false")
        assertEquals("failed", show())
    }
}
