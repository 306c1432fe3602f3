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
    override suspend fun getAll(): List<CategoryEntity> {
        // The favourite flag is stored on history rows, not on the quote rows. The ids of
        // favourite history rows decide which quotes are marked as favourites. Every read here
        // loads the full history again.
        val favoriteIds = historyQuotesDao.getAll().filter { it.isFavourite }.map { it.id }
        return yourQuoteDao.getAll().toDisplayedItemModels(favoriteIds)
    }

    override suspend fun getLatestId(): Int? {
        return yourQuoteDao.getMaxId().id
    }

    override suspend fun getAllFavorites(): List<CategoryEntity> {
        val favoriteIds = historyQuotesDao.getAll().filter { it.isFavourite }.map { it.id }
        // The rows come from getActive. Favourite marks are still taken from the history table.
        return yourQuoteDao.getActive().toDisplayedItemModels(favoriteIds)
    }

    override suspend fun getAll(ids: List<Int>): List<CategoryEntity> {
        val favoriteIds = historyQuotesDao.getAll().filter { it.isFavourite }.map { it.id }
        return yourQuoteDao.getByIds(ids).toDisplayedItemModels(favoriteIds)
    }

    override suspend fun getAllByCategories(categoryIds: List<Int>): List<CategoryEntity> {
        val favoriteIds = historyQuotesDao.getAll().filter { it.isFavourite }.map { it.id }

        // A quote is kept if it carries at least one of the requested category ids. An empty
        // categoryIds list therefore returns nothing.
        val filteredQuotes = yourQuoteDao.getAll().filter { quote ->
            categoryIds.any { categoryId ->
                quote.categoryIds.contains(categoryId)
            }
        }

        return filteredQuotes.toDisplayedItemModels(favoriteIds)
    }

    override suspend fun getYourQuote(id: Int): CategoryEntity {
        val favoriteIds = historyQuotesDao.getAll().filter { it.isFavourite }.map { it.id }
        // Only this one id is checked against the favourite ids.
        return yourQuoteDao.getById(id).toDisplayedItemModel(favoriteIds.contains(id))
    }

    override suspend fun deleteCategory(id: Int) {
        yourQuoteDao.deleteById(id)
    }

    override suspend fun clearCategories() {
        yourQuoteDao.clear()
    }

    override suspend fun getAllHistory(): List<HistoryQuote> {
        val favoritedIds = historyQuotesDao.getAll().map { it.id }
        val cachedIds = historyQuotesDao.getAllCached().map { it.id }

        // Only quotes that have a row in the history table are returned. isCached is true when the
        // id also appears in the cached list, and images are always empty.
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
        yourQuoteDao.update(
            Post(
                id = id,
                text = text,
                author = author,
                categoryIds = categoryIds,
                isUserCreated = false,
                date = date
            )
        )
    }

    override suspend fun setCategoryVisible(id: Int, visible: Boolean) {
        yourQuoteDao.insert(
            FavoriteUpdate(id = id, isHidden = visible)
        )
    }

    override suspend fun insertCategory(
        id: Int,
        text: String,
        author: String,
        categoryIds: Array<Int>,
        date: Date
    ) {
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
        yourQuoteDao.deleteAll()
    }
}
