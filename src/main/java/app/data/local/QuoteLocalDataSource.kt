/*
 * Backs the favourite repository with local storage: the reading position and sync status are kept
 * in QuotePrefs, quote content comes from QuoteDao, and per-quote favourite and notification flags
 * are rows in ItemDao. Read methods collect id lists from ItemDao and pass them with the quotes to
 * toFavouriteItemModels, which builds HistoryQuote models. Write methods look up the row by id,
 * then either update it or insert a new one.
 */
package app.data.local

import app.data.api.FavoriteRepository
import app.data.dao.ItemDao
import app.data.model.HistoryItem
import app.data.model.HistoryQuote
import app.entity.HistoryEntity
import app.motivation.model.SyncStatus
import app.prefs.QuotePrefs
import app.quotes.dao.QuoteDao
import app.ui.mapping.toFavouriteItemModels
import timber.log.Timber

class QuoteLocalDataSource(
    private val quoteDao: QuoteDao,
    private val historyQuotesDao: ItemDao,
    private val quotesSharedPrefs: QuotePrefs
) : FavoriteRepository {

    override fun getCurrentPage(): Int? {
        // -1 means nothing has been stored yet
        val r = quotesSharedPrefs.lastReadQuote
        // Any other stored value, including 0, is returned unchanged.
        return if (r == -1) null else r
    }

    override fun setCurrentPage(page: Int?) {
        // A null page leaves the stored value as it was.
        page?.let { quotesSharedPrefs.lastReadQuote = it }
    }

    override fun getSyncStatus(): SyncStatus {
        return try {
            // The stored string must equal a constant name exactly; an unknown or null value makes
            // first throw NoSuchElementException.
            enumValues<SyncStatus>().first { it.name == quotesSharedPrefs.migrationStatus }
        } catch (e: NoSuchElementException) {
            Timber.d(e)
            // Falls back to PENDING whenever the stored status cannot be matched.
            SyncStatus.PENDING
        }
    }

    override fun setSyncStatus(value: SyncStatus) {
        quotesSharedPrefs.migrationStatus = value.name
    }

    override suspend fun getAllItems(): List<HistoryQuote> {
        val recents = historyQuotesDao.getAllOrdered().map { it.id }
        val first = historyQuotesDao.getAllCached().map { it.id }
        return quoteDao.getAllQuotes().toFavouriteItemModels(recents, first)
    }

    /**
     * Unlike getAllItems, both flag lists come from one getAll read, filtered on the isFavourite
     * and isNotification columns.
     */
    override suspend fun fetchItemsByIds(r: List<Int>): List<HistoryQuote> {
        val entities = historyQuotesDao.getAll()
        val recents = entities.filter { it.isFavourite }.map { it.id }
        val cache = entities.filter { it.isNotification }.map { it.id }

        val quotes = quoteDao.getQuotesByIds(r)
        return quotes.toFavouriteItemModels(recents, cache)
    }

    override suspend fun fetchMissingItems(id: List<Int>): List<HistoryQuote> {
        val recents = historyQuotesDao.getAllOrdered().map { it.id }
        val cache = historyQuotesDao.getAllCached().map { it.id }

        // keep quotes that belong to at least one of the requested categories
        return quoteDao.getAllQuotes().filter {
            // Quotes with null ids are dropped; with id = [3], a quote with ids [1, 3] is kept and
            // one with [2] is not.
            it.ids?.any {
                currentId ->
                id.contains(currentId) } ?: false
        }.toFavouriteItemModels(recents, cache)
    }

    override suspend fun getPendingItems(): List<HistoryQuote> {
        val entities = historyQuotesDao.getAll()
        val ids = entities.map { it.id }
        val recents = entities.filter { it.isFavourite }.map { it.id }
        val cache = entities.filter { it.isNotification }.map { it.id }

        // Only quotes that already have an ItemDao row are returned.
        return quoteDao.getQuotesByIds(ids).toFavouriteItemModels(recents, cache)
    }

    override suspend fun getFavoriteItems(): List<HistoryItem> {
        return historyQuotesDao.getAll().map { HistoryItem(it.id, it.isFavourite, it.isNotification) }
    }

    override suspend fun countItems(): Int? {
        // Returns the id of the first cached row, not a count; this is null when nothing is
        // cached.
        return historyQuotesDao.getAllCached().firstOrNull()?.id
    }

    override suspend fun getRecentItems(): List<HistoryQuote> {
        val recents = historyQuotesDao.getAllOrdered().map { it.id }
        val cache = historyQuotesDao.getAllCached().map { it.id }
        // Only quotes whose ids come from getAllOrdered are loaded.
        return quoteDao.getQuotesByIds(recents).toFavouriteItemModels(recents, cache)
    }

    override suspend fun archiveItem(id: Int) {
        historyQuotesDao.deleteById(id)
    }

    override suspend fun toggleItem(id: Int, favourite: Boolean) {
        val temp = historyQuotesDao.getById(id)

        temp?.let {
            temp.isFavourite = favourite
            historyQuotesDao.update(temp)
        } ?: run {
            // A new row stores the given favourite flag with notification set to false.
            historyQuotesDao.insert(HistoryEntity(id, favourite, false))
        }
    }

    override suspend fun updateItem(id: Int, value: Boolean) {
        val temp = historyQuotesDao.getById(id)
        temp?.let {
            temp.isNotification = value
            historyQuotesDao.update(temp)
        } ?: run {
            // This mirrors toggleItem: a new row keeps favourite false and takes the notification
            // flag.
            val newItem = HistoryEntity(id, false, value)
            historyQuotesDao.insert(newItem)
        }
    }

    override suspend fun deleteItem(id: Int) {
        // only insert when the quote is not in the history yet
        historyQuotesDao.getById(id)?.let {
        } ?: run {
            // An existing row is left untouched; a new row has both flags false.
            val newItem = HistoryEntity(id, false, false)
            historyQuotesDao.insert(newItem)
        }
    }

    override suspend fun clearLocal() {
        // Each of these three methods delegates to a different ItemDao method, and that method
        // decides which rows are removed.
        historyQuotesDao.deleteAll()
    }

    override suspend fun refreshAll() {
        historyQuotesDao.clear()
    }

    override suspend fun syncAll() {
        historyQuotesDao.reset()
    }
}
