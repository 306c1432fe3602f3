package domain.repository

import app.motivation.model.Area
import app.motivation.model.AreaKey
import app.motivation.model.Category
import app.motivation.model.QuoteCategory
import app.motivation.model.SyncStatus

/**
 * The selected ids and sync status are read and written synchronously. Everything else suspends
 * and returns a Result. Kotlin, because its callers pass named arguments.
 */
interface ContentRepository {

    suspend fun getQuoteCategories(): Result<List<QuoteCategory>>

    fun getSelectedCategoryIds(): List<Int>

    /**
     * Replaces the selection with the given list of category ids.
     */
    fun setSelectedCategoryIds(categoryIds: List<Int>)

    fun getSyncStatus(): SyncStatus

    fun setSyncStatus(status: SyncStatus)

    suspend fun removeCategory(categoryId: Int): Result<Unit>

    suspend fun updateCategoryName(categoryId: Int, name: String): Result<Unit>

    /**
     * The Result carries the created QuoteCategory, not Unit.
     */
    suspend fun createCategory(name: String): Result<QuoteCategory>

    /** The user's toggle: refused for the only selected category. */
    suspend fun updateCategorySelection(categoryId: Int, isSelected: Boolean): Result<Unit>

    /** Stores the selection flag as given, with no guard (migrations, areas). */
    suspend fun updateCategorySelected(categoryId: Int, isSelected: Boolean)

    suspend fun setSelected(categoryId: Int, isSelected: Boolean) = updateCategorySelected(categoryId, isSelected)

    /**
     * The caller supplies the areas; the built-in categories of those areas are returned.
     */
    suspend fun saveAreas(areas: List<AreaKey>): Result<List<Area>>

    /** The selected categories. */
    suspend fun getCategories(): Result<List<Category>>

    suspend fun getAllCategories(): Result<List<Category>>

    suspend fun getUserCategories(): Result<List<QuoteCategory>>

    suspend fun getPopularCategories(): Result<List<Category>>

    suspend fun getUnlockedCategories(): Result<List<Category>>

    suspend fun getFreeCategories(): Result<List<Category>> = getUnlockedCategories()

}
