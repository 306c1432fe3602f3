package app.data.local

import app.data.api.CategoryRepository
import app.data.dao.ItemDao
import app.data.dao.ReminderDao2
import app.data.model.DisplayedQuote as CategoryEntity
import app.data.model.HistoryQuote
import app.post.FavoriteUpdate
import app.post.HistoryInsertParams
import app.post.Post
import app.ui.mapping.toDisplayedItemModel
import app.ui.mapping.toDisplayedItemModels
import java.util.Date

/**
 * Data source for quotes created by the user.
 */
class YourQuoteLocalDataSource(
    private val yourQuoteDao: ReminderDao2,
    private val historyQuotesDao: ItemDao,
) : CategoryRepository {
    override suspend fun getAllCategories(): List<CategoryEntity> {
        // The favourite flag is stored on the quote rows; the shown-as-notification flag on
        // history rows, whose ids decide which quotes are marked as shown. Every read here
        // loads the history again.
        val displayedIds = historyQuotesDao.getAllCached().map { it.id }
        return yourQuoteDao.getAll().toDisplayedItemModels(displayedIds)
    }

    /**
     * Returns the id field of the row getMaxId gives back, so the result is the highest stored id
     * rather than a counted number of rows, and it can be null.
     */
    override suspend fun countCategories(): Int? {
        return yourQuoteDao.getMaxId().id
    }

    override suspend fun getVisibleCategories(): List<CategoryEntity> {
        val displayedIds = historyQuotesDao.getAllCached().map { it.id }
        // The rows come from getActive: the favourite ones.
        return yourQuoteDao.getActive().toDisplayedItemModels(displayedIds)
    }

    override suspend fun getCategoriesByIds(ids: List<Int>): List<CategoryEntity> {
        val displayedIds = historyQuotesDao.getAllCached().map { it.id }
        return yourQuoteDao.getByIds(ids).toDisplayedItemModels(displayedIds)
    }

    override suspend fun getArchivedCategories(categoryIds: List<Int>): List<CategoryEntity> {
        val displayedIds = historyQuotesDao.getAllCached().map { it.id }

        // A quote is kept when it shares at least one category id with the argument: a quote in
        // categories [2, 5] passes for [5, 7] but not for [3]. An empty categoryIds list yields an
        // empty result.
        val filteredQuotes = yourQuoteDao.getAll().filter { quote ->
            categoryIds.any { categoryId ->
                quote.categoryIds.contains(categoryId)
            }
        }

        return filteredQuotes.toDisplayedItemModels(displayedIds)
    }

    override suspend fun getCategory(id: Int): CategoryEntity {
        val displayedIds = historyQuotesDao.getAllCached().map { it.id }
        // Only this one id is checked against the shown ids.
        return yourQuoteDao.getById(id).toDisplayedItemModel(displayedIds.contains(id))
    }

    override suspend fun deleteCategory(id: Int) {
        yourQuoteDao.deleteById(id)
    }

    override suspend fun clearCategories() {
        yourQuoteDao.clear()
    }

    override suspend fun getCategoryItems(): List<HistoryQuote> {
        // Two id lists come from the history DAO. The ids from getAll decide which quotes are
        // returned, and the ids from getAllCached set isCached on each one.
        val favoritedIds = historyQuotesDao.getAll().map { it.id }
        val cachedIds = historyQuotesDao.getAllCached().map { it.id }

        // Membership is checked against plain lists, so each quote scans both id lists. The images
        // field is always an empty array, and categories is copied into a list.
        return yourQuoteDao.getAll().filter { it.id in favoritedIds }.map { quote ->
            HistoryQuote(
                id = quote.id,
                text = quote.text,
                categories = quote.categoryIds.toList(),
                images = arrayOf(),
                author = quote.author,
                isCached = quote.id in cachedIds
            )
        }
    }

    override suspend fun updateCategory(
        id: Int,
        text: String,
        author: String,
        categoryIds: Array<Int>,
        date: Date
    ) {
        // Every update writes featured as false, whatever the stored row held before.
        yourQuoteDao.update(
            Post(
                id = id,
                text = text,
                author = author,
                categoriesIds = categoryIds,
                featured = false,
                date = date
            )
        )
    }

    override suspend fun setFavourite(id: Int, favourite: Boolean) {
        // The favourite change goes through the DAO's insert with a FavoriteUpdate that carries
        // only the id and the flag, not a whole quote row.
        yourQuoteDao.insert(
            FavoriteUpdate(id = id, isFavourite = favourite)
        )
    }

    override suspend fun insertCategory(
        id: Int,
        text: String,
        author: String,
        categoryIds: Array<Int>,
        date: Date
    ) {
        // New quotes are written through insertItem with the fields given here. The favourite flag
        // is not set at this step.
        yourQuoteDao.insertItem(
            HistoryInsertParams(
                id = id,
                text = text,
                author = author,
                categoryIds = categoryIds,
                date = date
            )
        )
    }

    override suspend fun syncCategories() {
        // Syncing here only calls deleteAll on the quote DAO. Nothing is fetched or inserted in
        // its place.
        yourQuoteDao.deleteAll()
    }
}
