package injection

import app.motivation.model.BackgroundLayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecases.GetHomeItemsUseCase

/**
 * The rules behind the home feed, through the app component: which quotes the feed takes and the
 * swipe count the home dialog cards and the scroll hint rest on.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val component = AppComponent(RuntimeEnvironment.getApplication())

    private fun homeItems() = runBlocking {
        component.getHomeItemsUseCase().await(GetHomeItemsUseCase.Params(emptyList()), this).getOrThrow()
    }

    @Test
    fun theFeedTakesOnlyTheSelectedCategoriesAFreeUserMayOpen() = runBlocking {
        val categories = component.contentRepository()
        val locked = categories.getAllCategories().getOrThrow().first { it.isLocked && it.id < 200 }.id
        categories.updateCategorySelected(44, true)
        categories.updateCategorySelected(locked, true)

        val quotes = homeItems().filterIsInstance<BackgroundLayer.QuoteLayer>().map { it.quote }
        val free = component.catalogRepository().getQuotes(listOf(44)).getOrThrow()
        assertEquals(free.map { it.quoteId }.toSet(), quotes.map { it.quoteId }.toSet())
        assertTrue(quotes.none { locked in it.categoryIds && 44 !in it.categoryIds })
    }

    @Test
    fun swipesAreCountedAndTheScrollHintOffersItsSwitchFromTheSeventh() = runBlocking {
        val appState = component.appStateRepository()
        repeat(6) { appState.incrementNumberOfSwipedQuotes() }
        assertFalse(appState.showSwitchNotShowScrollHintDialog().getOrThrow())
        assertEquals(7, appState.incrementNumberOfSwipedQuotes().getOrThrow())
        assertTrue(appState.showSwitchNotShowScrollHintDialog().getOrThrow())

        // a freshly loaded feed places its cards anew: the count starts again
        appState.clearDialogHistory()
        assertEquals(1, appState.incrementNumberOfSwipedQuotes().getOrThrow())
    }
}
