package injection

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import app.usecases.history.AddToHistoryUseCase
import favourites.UpdateFavouriteStatusUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Favourites and history as a user meets them: the app started from its launcher intent with
 * onboarding done, the screens reached by the bottom navigation and the navigation graph, their
 * lists read from the app's own databases.
 */
@RunWith(RobolectricTestRunner::class)
class QuotesJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private lateinit var started: AppStart

    @After
    fun stop() = started.stop()

    private fun settle() = started.pass()

    private fun start(): AppActivity {
        started = AppStart.onHome(1)
        return started.controller.get()
    }

    private fun AppActivity.nav(): NavController =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    private fun RecyclerView.texts(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.text_view_quote).text.toString()
    }

    @Ignore("a tap does not pass its quote to home: to mend (issue 8)")
    @Test
    fun favouritesTabListsTheFavouritesAndATapOpensOneOnHome() {
        runBlocking {
            component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(3, true))
            component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(5, true))
        }
        val activity = start()
        activity.findViewById<View>(R.id.nav_favorites).performClick()
        settle()
        assertEquals(R.id.nav_favorites, activity.nav().currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_favourites)
        assertEquals(listOf("Small steps still move me forward.", "Resting is part of the work, not a break from it."), list.texts())

        // The text filter keeps the matching favourites only.
        activity.findViewById<TextView>(R.id.edit_text_search).text = "steps"
        settle()
        assertEquals(listOf("Small steps still move me forward."), list.texts())

        list.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.nav_home, activity.nav().currentDestination?.id)
        assertEquals(3, activity.intent.getIntExtra("quote", -1))
    }

    @Ignore("a tap does not pass its quote to home: to mend (issue 8)")
    @Test
    fun historyListsTheSeenQuotesAndATapOpensOneOnHome() {
        runBlocking {
            component.addToHistoryUseCase().run(AddToHistoryUseCase.Params(2))
        }
        val activity = start()
        activity.nav().navigate(R.id.historyFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_histories)
        assertEquals("I am exactly where I need to be to take my next step.", list.texts().first())
        list.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.nav_home, activity.nav().currentDestination?.id)
        assertEquals(2, activity.intent.getIntExtra("quote", -1))
    }
}
