/*
 * Serves a quote catalog by merging two quote stores: built-in quotes in dataSource and
 * user-written quotes in userDataSource. Ids 1..5000 route to the built-in store and other ids to
 * the user store, while list reads join both stores' results, built-in quotes first. User quotes
 * are mapped with the category list from getCategoriesData, which merges two category sources and
 * is reloaded on every such read. Most methods return Result.success directly, so their exceptions
 * propagate. Only getSavedQuoteId and getLastDisplayedQuoteInWidget turn failures into
 * Result.failure.
 */
package app.repository

import app.category3.CategoryData
import app.data.api.FavoriteRepository
import app.data.api.CategoryRepository
import app.data.api.IdListStore
import app.data.api.ImageRepository
import app.data.mapper.toCategoryData
import app.data.mapper.toHistory
import app.data.mapper.toQuote
import app.data.mapper.toQuotes
import app.data.mapper.toSavedQuote
import app.data.mapper.toUserQuote
import app.data.mapper.toUserQuotes
import app.motivation.model.Quote
import app.motivation.model.QuoteHistory
import app.motivation.model.SavedQuote
import app.motivation.model.SyncStatus
import domain.repository.CatalogRepository
import exceptions.ValidationException
import java.util.Date

class QuotesRepositoryImpl(
    private val dataSource: FavoriteRepository,
    private val userDataSource: CategoryRepository,
    private val categoryDataSource: IdListStore,
    private val userCategoryDataSource: ImageRepository
) : CatalogRepository {
    override fun getSyncStatus(): SyncStatus = dataSource.getSyncStatus()

    override fun setSyncStatus(value: SyncStatus) {
            dataSource.setSyncStatus(value)
        }


    override suspend fun getSavedQuoteId(): Result<Int> {
        return try {
            // A null current page means no quote has been read yet; the thrown ValidationException
            // is caught below and returned as a failure instead of escaping.
            Result.success(dataSource.getCurrentPage() ?: throw ValidationException("No one quote read yet"))
        } catch (e: ValidationException) {
            Result.failure(e)
        }
    }
    override suspend fun getQuotes(ids: List<Int>?): Result<List<Quote>> {
        // A null id list means every quote; otherwise both stores are filtered by the same ids,
        // and any id may match in either store.
        return if (ids == null){
            val temp =dataSource.getAllItems().toQuotes()+userDataSource.getAllCategories().toUserQuotes(getCategoriesData())
            Result.success(temp)
        }
        else{
            val temp = dataSource.fetchMissingItems(ids.toList()).toQuotes()+userDataSource.getArchivedCategories(ids.toList()).toUserQuotes(getCategoriesData())
            Result.success(temp)
        }
    }

    override suspend fun getLastDisplayedQuoteInWidget(): Result<Quote> {
        return try {
            // countItems supplies the id of the last displayed quote; null becomes a failure
            // through the catch below.
            val number = dataSource.countItems() ?: throw NullPointerException("last displayed quote not found")
            var quote: Quote? = null
            // Ids 1..5000 are built-in quotes, higher ids are the user's own quotes
            if(number in 1..5000){
                quote = dataSource.fetchItemsByIds(listOf<Int>(number)).firstOrNull()?.toQuote()
            }
            else{
                // Any id outside 1..5000, for example 5001, is looked up among user quotes with
                // categories attached.
                quote = userDataSource.getCategoriesByIds(listOf<Int>(number)).firstOrNull()?.toUserQuote(getCategoriesData())

            }
            // A missing row in either store also ends up as this failure; only
            // NullPointerException is caught, so other exceptions still propagate to the caller.
            Result.success(quote ?: throw NullPointerException("last displayed quote not found"))
        } catch (e: NullPointerException) {
            Result.failure(e)
        }

    }


    override suspend fun addToHistory(id: Int): Result<Unit> {
     dataSource.deleteItem(id)
        // The stored id is what getSavedQuoteId later returns as the saved quote.
        dataSource.setCurrentPage(id)
        return Result.success(Unit)

    }

    override suspend fun deleteFromHistory(id: Int): Result<Unit> {
        dataSource.archiveItem(id)
        return Result.success(Unit)

    }

    override suspend fun createYourQuote(
        text: String,
        author: String,
        categoryIds: Array<Int>
    ) : Result <Unit>
    {
        val timeStamp = Date(System.currentTimeMillis())
        // The id comes from the user store's count plus one, or 5001 when that count is null.
        val quoteId = generateYourQuoteId()
        userDataSource.updateCategory(quoteId,text,author,categoryIds,timeStamp)
        return  Result.success(Unit)
    }

    override suspend fun deleteAllHistory(): Result<Unit> {
        dataSource.refreshAll()
        return Result.success(Unit)
    }

    override suspend fun getAllHistory(): Result<List<Quote>> {
        // User items here are mapped with toQuotes and no category data, unlike the other merged
        // reads.
        val temp = dataSource.getPendingItems().toQuotes()+userDataSource.getCategoryItems().toQuotes()
        return Result.success(temp)
    }

    override suspend fun clearDisplayedStatus(): Result<Unit> {
        dataSource.syncAll()
        return Result.success(Unit)
    }

    override suspend fun setDisplayedAsNotification(id: Int, flag: Boolean): Result<Unit> {
        if(id in 1..5000){
            dataSource.updateItem(id, flag)
        }
        else{
            dataSource.updateItem(id, flag)
        }
        return Result.success(Unit)
    }

    override suspend fun getFavoriteQuotes(): Result<List<Quote>> {
        val temp = dataSource.getRecentItems().toQuotes()+userDataSource.getVisibleCategories().toUserQuotes(getCategoriesData())
        return Result.success(temp)
    }

    override suspend fun unfavouriteAll(): Result<Unit> {
        // Both stores are cleared, so built-in and user favourites are removed together.
        dataSource.clearLocal()
        userDataSource.syncCategories()
        return Result.success(Unit)
    }

    override suspend fun editYourQuote(
        id: Int,
        text: String,
        author: String,
        categoryIds: Array<Int>
    ): Result<Unit> {
        val timeStamp = Date(System.currentTimeMillis())
        // Writes the given id with a fresh timestamp; the id is not regenerated, so the quote
        // keeps its identity.
        userDataSource.insertCategory(id,text,author,categoryIds,timeStamp)
        return Result.success(Unit)
    }

    override suspend fun getHistoryData(): Result<List<QuoteHistory>?> {
        // History entries come only from the built-in store; user quotes are not included.
        return Result.success(dataSource.getFavoriteItems().toHistory())
    }

    override suspend fun deleteQuote(id: Int): Result<Unit> {
       userDataSource.deleteCategory(id)
        return  Result.success(Unit)
    }

    override suspend fun getYourQuote(id: Int): Result<SavedQuote> {
        return  Result.success(userDataSource.getCategory(id).toSavedQuote())

    }

    override suspend fun deleteYourQuotes(): Result<Unit> {
        userDataSource.clearCategories()
        return Result.success(Unit)
    }

    override suspend fun getYourQuotes(): Result<List<SavedQuote>> {
        // Each user quote maps to a SavedQuote without loading category data.
        return Result.success(userDataSource.getAllCategories().map {
            it.toSavedQuote()
        })
    }


    override suspend fun updateFavouriteStatus(
        id: Int,
        favourite: Boolean
    ): Result<Unit> {
       // Ids 1..5000 (inclusive) are built-in quotes and flip their favourite flag in dataSource.
       // Any other id, e.g. 5001, is a user quote and sets its favourite flag in userDataSource.
       if(id in 1..5000){
            dataSource.toggleItem(id, favourite)
        }
        else{
            userDataSource.setFavourite(id, favourite)
        }
        return Result.success(Unit)
    }

    // User quote ids start right after the built-in range 1..5000
    private suspend fun generateYourQuoteId(): Int = this.userDataSource.countCategories()?.let { it + 1 } ?: 5001

    private suspend fun getCategoriesData(): List<CategoryData> {
        // Built-in category entries come first, followed by user categories converted from image
        // records; the list is rebuilt on each call.
        return categoryDataSource.loadEntries() + userCategoryDataSource.getAllImages().map { it.toCategoryData() }
    }


}
