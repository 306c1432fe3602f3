/*
 * Checks the data rules beneath the quote screens with no UI at all. It builds its own
 * AppComponent over the Robolectric application and calls the use cases and the catalog repository
 * directly. Each test writes through some use cases and reads back through others, so an id or
 * ordering rule shows up as a plain list of ids.
 */
package injection

import app.quote.usecase.DeleteYourQuoteUseCase
import app.usecase.quotes.CreateYourQuoteUseCase
import app.usecase.quotes.EditYourQuoteUseCase
import app.usecases.history.AddToHistoryUseCase
import app.usecases.history.DeleteHistoryUseCase
import favourites.UpdateFavouriteStatusUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quote.SearchQuotesUseCase

/**
 * The rules the favourites, history, own-quote and search screens rest on, through the component's
 * use cases and the app's own databases.
 */
@RunWith(RobolectricTestRunner::class)
class QuotesRulesTest {
    private val component = AppComponent(RuntimeEnvironment.getApplication())

    @Test
    fun ownQuotesAreNumberedAfterTheShippedOnesEditedInPlaceAndDeleted() = runBlocking {
        component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("I can.", "Me", arrayOf(1)))
        // An empty author is accepted alongside a filled one.
        component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("I will.", "", arrayOf(9)))
        val stored = component.getYourQuotesUseCase().run().getOrThrow()
        // Own quotes get ids after the shipped ones: the first created is 5001 and the next 5002.
        assertEquals(listOf(5001, 5002), stored.map { it.id })

        // Editing keeps id 5001 and replaces the text and the categories; ids 1 and 9 come back in
        // that order.
        component.editYourQuoteUseCase().run(EditYourQuoteUseCase.Params(5001, "I can, today.", "Me", arrayOf(1, 9)))
        val edited = component.getYourQuoteUseCase().run(app.usecase.quotes.GetYourQuoteUseCase.Params(5001)).getOrThrow()
        assertEquals("I can, today.", edited.text)
        assertEquals(listOf(1, 9), edited.categoryIds)
        // An own quote in the quote feed carries its categories' names.
        val own = component.catalogRepository().getQuotes(listOf(9)).getOrThrow().first { it.quoteId == 5001 }
        assertEquals(listOf("General", "Self Care"), own.categoryNames.toList())

        // Deleting 5001 leaves only 5002; deleteYourQuotesUseCase then removes the rest, after
        // which none is stored.
        component.deleteYourQuoteUseCase().run(DeleteYourQuoteUseCase.Params(5001))
        assertEquals(listOf(5002), component.getYourQuotesUseCase().run().getOrThrow().map { it.id })
        component.deleteYourQuotesUseCase().run()
        assertFalse(component.isAnyOfYourQuotesStoredUseCase().run().getOrThrow())
    }

    @Test
    fun favouritesHoldShippedAndOwnQuotesUntilUnfavouritedAll() = runBlocking {
        component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("Mine.", "Me", arrayOf(1)))
        component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(3, true))
        // A shipped quote and an own quote can both be favourites; they are listed as 3 then 5001.
        component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(5001, true))
        val favourites = component.allFavouritesUseCase().run().getOrThrow()
        assertEquals(listOf(3, 5001), favourites.map { it.quoteId })
        assertTrue(favourites.all { it.isInFavorite })
        // The own quote's isFavourite flag is set as well.
        assertTrue(component.getYourQuotesUseCase().run().getOrThrow().single().isFavourite)

        // Unfavouriting removes that one entry. It is then favourited again, so unfavouriteAll has
        // two to clear.
        component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(3, false))
        assertEquals(listOf(5001), component.allFavouritesUseCase().run().getOrThrow().map { it.quoteId })
        component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(3, true))
        component.unfavouriteAllUseCase().run()
        assertTrue(component.allFavouritesUseCase().run().getOrThrow().isEmpty())
        // Clearing all favourites also clears the own quote's flag.
        assertFalse(component.getYourQuotesUseCase().run().getOrThrow().single().isFavourite)
    }

    @Test
    fun historyKeepsSeenQuotesAndTheLastOneReadUntilDeleted() = runBlocking {
        component.addToHistoryUseCase().run(AddToHistoryUseCase.Params(2))
        component.addToHistoryUseCase().run(AddToHistoryUseCase.Params(5))
        // The history use case's result is cast, unchecked, to a list of Quote so the ids can be
        // read.
        @Suppress("UNCHECKED_CAST")
        val history = component.getAllHistoryUseCase().run().getOrThrow() as List<app.motivation.model.Quote>
        // Compared as a set, since the test does not fix the order of the history.
        assertEquals(setOf(2, 5), history.map { it.quoteId }.toSet())
        // The saved quote id is the last one added, 5.
        assertEquals(5, component.catalogRepository().getSavedQuoteId().getOrThrow())

        // Deleting one entry by id leaves the other. deleteAll then empties the history, which is
        // read back as a raw list.
        component.deleteHistoryUseCase().run(DeleteHistoryUseCase.Params(2))
        @Suppress("UNCHECKED_CAST")
        val left = component.getAllHistoryUseCase().run().getOrThrow() as List<app.motivation.model.Quote>
        assertEquals(listOf(5), left.map { it.quoteId })
        component.deleteAllHistoryUseCase().run()
        assertEquals(0, (component.getAllHistoryUseCase().run().getOrThrow() as List<*>).size)
    }

    @Test
    fun searchFindsTheQueryInAnyCaseAndABlankQueryNothing() = runBlocking {
        val quotes = component.catalogRepository().getQuotes().getOrThrow()
        // The uppercase query STEP still matches, and the first two hits are quotes 2 and 3.
        val found = component.searchQuotesUseCase().run(SearchQuotesUseCase.Params(quotes, "STEP", 0xff00ff00.toInt())).getOrThrow()
        assertEquals(listOf(2, 3), found.map { it.quoteId }.take(2))
        assertTrue(found.all { it.text.toString().contains("step", ignoreCase = true) })
        // The first result's text carries exactly one ForegroundColorSpan.
        val span = found.first().text.getSpans(0, found.first().text.length, android.text.style.ForegroundColorSpan::class.java)
        assertEquals(1, span.size)
        // A query of only spaces returns an empty list rather than matching every quote.
        assertTrue(component.searchQuotesUseCase().run(SearchQuotesUseCase.Params(quotes, "  ", 0)).getOrThrow().isEmpty())
    }
}
