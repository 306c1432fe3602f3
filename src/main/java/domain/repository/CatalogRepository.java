package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Quote;
import app.motivation.model.QuoteHistory;
import app.motivation.model.SavedQuote;
import app.motivation.model.SyncStatus;

/**
 * Catalog calls suspend and return a Result. Only the sync-status pair is synchronous.
 */
public interface CatalogRepository {
    Object refreshCatalog(Continuation<? super Result<Unit>> continuation);

    Object getCatalogCount(Continuation<? super Result<Integer>> continuation);

    Object getFavoriteQuotes(Continuation<? super Result<? extends List<Quote>>> continuation);

    Object addToFavorites(int id, Continuation<? super Result<Unit>> continuation);

    Object removeFromFavorites(int id, Continuation<? super Result<Unit>> continuation);

    Object getDisplayedQuotes(Continuation<? super Result<? extends List<Quote>>> continuation);

    Object setQuoteDisplayed(int quoteId, boolean displayed, Continuation<? super Result<Unit>> continuation);

    /**
     * The category list may be null when called through DefaultImpls.getAllDefault.
     */
    Object getAll(List<Integer> catalogCategories, Continuation<? super Result<? extends List<Quote>>> continuation);

    Object getRandomQuote(Continuation<? super Result<Quote>> continuation);

    /**
     * The category ids are a boxed Integer array, so elements can be null.
     */
    Object addQuote(String quote, String author, Integer[] categoryIds, Continuation<? super Result<Unit>> continuation);

    Object updateQuote(int quoteId, String text, String author, Integer[] categoryIds, Continuation<? super Result<Unit>> continuation);

    Object clearQuotes(Continuation<? super Result<Unit>> continuation);

    Object resetCatalog(Continuation<? super Result<Unit>> continuation);

    Object getQuoteHistory(Continuation<? super Result<? extends List<QuoteHistory>>> continuation);

    Object removeHistory(int historyId, Continuation<? super Result<Unit>> continuation);

    Object clearHistory(Continuation<? super Result<Unit>> continuation);

    Object getSavedQuote(int categoryId, Continuation<? super Result<SavedQuote>> continuation);

    Object getSavedQuotes(Continuation<? super Result<? extends List<SavedQuote>>> continuation);

    Object setCatalogItemSelected(int catalogId, boolean isSelected, Continuation<? super Result<Unit>> continuation);

    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);

    /**
     * Java callers use this static helper to call getAll with its default argument.
     */
    final class DefaultImpls {
        // Calls getAll with a null category list when the first argument is left out
        public static Object getAllDefault(CatalogRepository repository, List catalogCategories, Continuation continuation, int mask, Object superCall) {
            // Any non-null superCall is refused. Default arguments cannot be combined with a super
            // call.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAll-gIAlu-s");
            }
            // Bit 0 of mask marks the list as omitted. Mask 1 passes null; mask 0 passes
            // catalogCategories as given. Other bits are ignored.
            return repository.getAll((mask & 1) != 0 ? null : catalogCategories, continuation);
        }
    }
}
