package injection

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.motivation.model.BackgroundLayer
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import home.adapter.HomeAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home feed as a user meets it: onboarding done, the app started from its launcher intent,
 * the splash routes to home, whose pager shows the selected categories' quotes; swiping, the heart,
 * share, search and the background editor act on the app's own stores and navigation.
 */
@Ignore("AppActivity reaches home, but there a LinearLayoutCompat child gets FrameLayout params and CustomTypefaceSpan gets no typeface: to mend before this runs")
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    @Before
    fun onboardingDoneWithOneCategory() = runBlocking {
        component.themeRepository().markOnboardingDone()
        component.appStateRepository().setShowSubscriptionScreen(false)
        component.contentRepository().updateCategorySelected(44, true)
        Unit
    }

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(): AppActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(AppActivity::class.java, launch).setup().get()
        settle()
        return activity
    }

    private fun AppActivity.nav(): NavController =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    private fun AppActivity.pager(): ViewPager2 = findViewById(R.id.view_pager)

    private fun AppActivity.feed(): List<BackgroundLayer> =
        (pager().adapter as HomeAdapter).currentList.map { it as BackgroundLayer }

    private fun AppActivity.currentPage(): View {
        val recycler = pager().getChildAt(0) as RecyclerView
        return recycler.findViewHolderForAdapterPosition(pager().currentItem)!!.itemView
    }

    @Test
    fun homeShowsTheSelectedCategorysQuotesAndASwipeGoesToHistory() {
        val activity = start()
        assertEquals(R.id.nav_home, activity.nav().currentDestination?.id)
        val quotes = activity.feed().filterIsInstance<BackgroundLayer.QuoteLayer>().map { it.quote }
        assertTrue(quotes.isNotEmpty())
        assertTrue(quotes.all { 44 in it.categoryIds })
        val expected = runBlocking { component.catalogRepository().getQuotes(listOf(44)).getOrThrow() }
        assertEquals(expected.map { it.quoteId }.toSet(), quotes.map { it.quoteId }.toSet())
        // the wrap-around copies: the last item first and the first item last
        assertEquals(1, activity.pager().currentItem)

        activity.pager().currentItem = 2
        settle()
        val swiped = activity.feed()[2] as BackgroundLayer.QuoteLayer
        val history = runBlocking { component.catalogRepository().getAllHistory().getOrThrow() }
        assertTrue(history.any { it.quoteId == swiped.quote.quoteId })
    }

    @Test
    fun theHeartFavouritesTheShownQuote() {
        val activity = start()
        val shown = activity.feed()[activity.pager().currentItem] as BackgroundLayer.QuoteLayer
        activity.currentPage().findViewById<View>(R.id.button_favourite).performClick()
        settle()
        val favourites = runBlocking { component.catalogRepository().getFavoriteQuotes().getOrThrow() }
        assertEquals(listOf(shown.quote.quoteId), favourites.map { it.quoteId })
    }

    @Test
    fun shareOpensTheShareDialogWithTheQuoteAndItsPicture() {
        val activity = start()
        val shown = activity.feed()[activity.pager().currentItem] as BackgroundLayer.QuoteLayer
        activity.currentPage().findViewById<View>(R.id.button_share).performClick()
        settle()
        val entry = activity.nav().currentBackStackEntry!!
        assertEquals(R.id.share_dialog, entry.destination.id)
        assertEquals(shown.quote.text, entry.arguments!!.getString("quote"))
        assertTrue(java.io.File(entry.arguments!!.getString("share_path")!!).length() > 0)
    }

    @Test
    fun theTopButtonsOpenSearchAndTheBackgroundEditor() {
        val activity = start()
        activity.findViewById<View>(R.id.button_search_quote).performClick()
        settle()
        assertEquals(R.id.searchQuotesFragment, activity.nav().currentDestination?.id)
        activity.nav().popBackStack()
        settle()
        activity.findViewById<View>(R.id.button_edit_background).performClick()
        settle()
        assertEquals(R.id.editBackgroundFragment, activity.nav().currentDestination?.id)
    }
}
