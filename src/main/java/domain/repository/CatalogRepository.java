/*
 * Declares the quote catalog: favourites, the widget's displayed flag, user-written quotes,
 * reading history and a sync status. Most calls suspend and return a kotlin Result through the
 * Continuation, while getSyncStatus and setSyncStatus are plain synchronous accessors. The default
 * methods are alternate names that forward straight to abstract calls, so an implementation
 * supplies only the abstract set and every alias follows it. DefaultImpls adds a static entry
 * point that fills in the category argument of getQuotes from a bit mask.
 */
package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Quote;
import app.motivation.model.QuoteHistory;
import app.motivation.model.SavedQuote;
import app.motivation.model.SyncStatus;

public interface CatalogRepository {
    Object getSavedQuoteId(Continuation<? super Result<Integer>> continuation);

    Object getFavoriteQuotes(Continuation<? super Result<? extends List<Quote>>> continuation);

    Object updateFavouriteStatus(int id, boolean favourite, Continuation<? super Result<Unit>> continuation);

    Object unfavouriteAll(Continuation<? super Result<Unit>> continuation);

    Object setDisplayedAsNotification(int quoteId, boolean displayed, Continuation<? super Result<Unit>> continuation);

    Object clearDisplayedStatus(Continuation<? super Result<Unit>> continuation);

    /**
     * The category list may be null when called through DefaultImpls.getAllDefault: then every quote.
     */
    Object getQuotes(List<Integer> categoryIds, Continuation<? super Result<? extends List<Quote>>> continuation);

    Object getLastDisplayedQuoteInWidget(Continuation<? super Result<Quote>> continuation);

    /**
     * Category ids come as a boxed Integer array here, while getQuotes takes a List<Integer>.
     */
    Object createYourQuote(String text, String author, Integer[] categoryIds, Continuation<? super Result<Unit>> continuation);

    /**
     * Addresses a quote by its int id and takes the same text, author and category fields as
     * createYourQuote.
     */
    Object editYourQuote(int quoteId, String text, String author, Integer[] categoryIds, Continuation<? super Result<Unit>> continuation);

    Object getYourQuote(int quoteId, Continuation<? super Result<SavedQuote>> continuation);

    Object getYourQuotes(Continuation<? super Result<? extends List<SavedQuote>>> continuation);

    Object deleteQuote(int quoteId, Continuation<? super Result<Unit>> continuation);

    Object deleteYourQuotes(Continuation<? super Result<Unit>> continuation);

    Object addToHistory(int quoteId, Continuation<? super Result<Unit>> continuation);

    Object getAllHistory(Continuation<? super Result<? extends List<Quote>>> continuation);

    Object getHistoryData(Continuation<? super Result<? extends List<QuoteHistory>>> continuation);

    Object deleteFromHistory(int quoteId, Continuation<? super Result<Unit>> continuation);

    Object deleteAllHistory(Continuation<? super Result<Unit>> continuation);

    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);

    // The names other callers use for the calls above.
    default Object getQuotes(Continuation<? super Result<? extends List<Quote>>> continuation) {
        // Passes a null category list, the same call DefaultImpls makes when the list is omitted.
        return getQuotes(null, continuation);
    }

    default Object getQuotesByCategories(List<Integer> categoryIds, Continuation<? super Result<? extends List<Quote>>> continuation) {
        // Forwards the list unchanged, so this and getQuotesByCategoryIds behave exactly like
        // getQuotes with the same list.
        return getQuotes(categoryIds, continuation);
    }

    default Object getQuotesByCategoryIds(List<Integer> categoryIds, Continuation<? super Result<? extends List<Quote>>> continuation) {
        return getQuotes(categoryIds, continuation);
    }

    default Object getLastQuoteId(Continuation<? super Result<Integer>> continuation) {
        // Reads through getSavedQuoteId and keeps no storage of its own.
        return getSavedQuoteId(continuation);
    }

    default Object getStoredQuotes(Continuation<? super Result<? extends List<SavedQuote>>> continuation) {
        // Returns the user-written quotes by way of getYourQuotes.
        return getYourQuotes(continuation);
    }

    default Object removeQuote(int quoteId, Continuation<? super Result<Unit>> continuation) {
        // Deletes through deleteQuote, so whatever that method does with an unknown id applies
        // here as well.
        return deleteQuote(quoteId, continuation);
    }

    /**
     * The quote the widget shows now.
     */
    default Object getCurrentQuote(Continuation<? super Result<Quote>> continuation) {
        return getLastDisplayedQuoteInWidget(continuation);
    }

    /**
     * Lets the next widget update pick a new quote: no quote is marked as shown any more.
     */
    default Object refreshQuote(Continuation<? super Result<Unit>> continuation) {
        return clearDisplayedStatus(continuation);
    }

    default void updateSyncStatus(SyncStatus syncStatus) {
        // Forwards synchronously to setSyncStatus, with no Continuation and no Result.
        setSyncStatus(syncStatus);
    }

    // The quotes migration moves the flags of a quote onto another id.
    default Object updateQuoteNotification(int quoteId, boolean favourite, Continuation<? super Result<Unit>> continuation) {
        // The boolean goes into updateFavouriteStatus as the favourite flag for the given id.
        return updateFavouriteStatus(quoteId, favourite, continuation);
    }

    default Object resetQuoteNotification(int quoteId, boolean displayed, Continuation<? super Result<Unit>> continuation) {
        // The boolean is passed through unchanged as the displayed-as-notification flag.
        return setDisplayedAsNotification(quoteId, displayed, continuation);
    }

    default Object clearQuoteNotification(int quoteId, Continuation<? super Result<Unit>> continuation) {
        // Removes the quote from history by id through deleteFromHistory.
        return deleteFromHistory(quoteId, continuation);
    }

    /**
     * Java callers use this static helper to call getQuotes with its default argument.
     */
    final class DefaultImpls {
        // Calls getQuotes with a null category list when the first argument is left out
        public static Object getAllDefault(CatalogRepository repository, List catalogCategories, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall is refused outright with UnsupportedOperationException.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAll-gIAlu-s");
            }
            // Bit 0 of the mask marks the category list as omitted. Mask 1 calls getQuotes(null,
            // ...), while mask 0 or mask 2 passes catalogCategories as given, since higher bits do
            // not affect the choice.
            return repository.getQuotes((mask & 1) != 0 ? null : catalogCategories, continuation);
        }
    }
}
