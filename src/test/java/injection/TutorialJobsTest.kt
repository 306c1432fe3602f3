/*
 * Tests that the tutorial dialog appears the first time home is shown and that skipping it ends
 * it. Before the start, onboarding is marked done, the subscription screen is turned off, category
 * 44 is selected and sync is set to completed. The test waits for "tutorial_dialog", reads the
 * title of the top dialog, and clicks skip. It then expects nav_home and a failed showTutorial()
 * result.
 */
package injection

import android.view.View
import android.widget.TextView
import app.motivation.model.SyncStatus
import com.norsavan.affirmations.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The first time home shows, the guided tutorial opens over it at the edit-background button;
 * skip closes it and turns the tutorial off for good.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialJobsTest {
    private val component = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as AppComponent
    private lateinit var started: AppStart

    @After
    fun stop() = started.stop()

    @Test
    fun theFirstHomeShowsTheTutorialAndSkipEndsIt() {
        runBlocking {
            // Without these flags the splash would route to onboarding or the subscription screen
            // instead of home.
            component.themeRepository().markOnboardingDone()
            component.appStateRepository().setShowSubscriptionScreen(false)
            component.contentRepository().updateCategorySelected(44, true)
        }
        component.contentRepository().setSyncStatus(SyncStatus.COMPLETED)
        started = AppStart()
        started.settle { started.destination() == "tutorial_dialog" }
        assertEquals("tutorial_dialog", started.destination())
        // This extra pass lets the dialog's view finish laying out before its title is read.
        started.pass(1000)
        // The dialog is the last child fragment of the host in fragment_container.
        val dialog = started.controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.fragments.last().requireView()
        assertTrue(dialog.findViewById<TextView>(R.id.text_view_title).text.isNotBlank())

        dialog.findViewById<View>(R.id.button_skip).performClick()
        started.pass()
        assertEquals("nav_home", started.destination())
        // After skip, the stored tutorial step reads as a failure, which the test takes to mean
        // the tutorial is off.
        assertTrue(runBlocking { component.appStateRepository().showTutorial() }.isFailure)
    }
}
