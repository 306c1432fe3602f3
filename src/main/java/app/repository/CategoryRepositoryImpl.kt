/*
 * Combines built-in category entries, user-created categories and the purchase state into category
 * lists for the domain layer, and stores selected ids, sync status and selection changes. The list
 * methods that report lock state ask the billing client whether a purchase is active, then lock a
 * built-in entry when there is no purchase and its id is not among the stored selected ids. User
 * categories come from the image repository and are mapped with a placeholder drawable. In every
 * combined list they come before the built-in ones. Creating, renaming and removing user
 * categories goes through that same repository, while selection changes go to the id list store.
 */
package app.repository

import app.data.api.CategoryRepository
import app.data.api.IdListStore
import app.data.api.ImageRepository
import app.data.api.TextLookup
import app.core.contracts.BillingClient
import app.core.contracts.ResourceProvider
import app.error.ConfigurationException
import app.motivation.model.Area
import app.motivation.model.AreaKey
import app.motivation.model.Category
import app.motivation.model.QuoteCategory
import app.motivation.model.SyncStatus
import com.norsavan.affirmations.R
import domain.repository.ContentRepository
import exceptions.ParseException2
import kotlin.Result.Companion.success
import timber.log.Timber

/**
 * Holds no state of its own: selected ids and sync status live in categoryDataSource, so each read
 * reflects what that store returns at call time.
 */
class CategoryRepositoryImpl(
    private val categoryDataSource: IdListStore,
    private val userCategoryDataSource: ImageRepository,
    private val categoryIconDataSource: TextLookup,
    private val resourceDataSource: ResourceProvider,
    private val billingDataSource: BillingClient,
    private val yourQuoteDataSource: CategoryRepository
) : ContentRepository {
    override fun getSyncStatus(): SyncStatus = categoryDataSource.syncStatus

    override fun setSyncStatus(status: SyncStatus) {
        categoryDataSource.syncStatus = status
    }

    /**
     * Has no backing field, so reads and writes go straight to categoryDataSource.ids, and the
     * lock checks inside the mapping lambdas read the store again for each entry.
     */
    var userSelectedIds: List<Int>
        get() = categoryDataSource.ids
        set(value) {
            categoryDataSource.ids = value
        }

    override fun getSelectedCategoryIds(): List<Int> = userSelectedIds

    override fun setSelectedCategoryIds(categoryIds: List<Int>) {
        userSelectedIds = categoryIds
    }

    // The first user category gets id 201, each further one the stored value plus one
    private suspend fun generateUserCategoryId(): Int =
        userCategoryDataSource.countImages()?.plus(1) ?: 201

    /**
     * Builds the full quote-category list used for display and for the duplicate-name check in
     * createCategory. Lock example: with no purchase and selected ids [44, 36], entry 44 is
     * unlocked and entry 10 is locked, while with an active purchase nothing is locked.
     */
    private suspend fun getAllWithUserInternal(): List<QuoteCategory> {
        val isSubscribed = billingDataSource.hasActivePurchase()
        val placeholderDrawable = resourceDataSource.getDrawable(R.drawable.ic_default_category_image)
        val categories = categoryDataSource.loadEntries()
            .map { entry ->
                val isLocked = !isSubscribed && !userSelectedIds.contains(entry.id)
                entry.toQuoteCategory(
                    isLocked,
                    false,
                    resourceDataSource.getDrawable(R.drawable.ic_default_category_image),
                    categoryIconDataSource.getTitle(entry.id)
                )
            }
            .apply { forEach { category -> category.isSelected = false } }
        val userCategories = userCategoryDataSource.getAllImages()
            .map { it.toUserQuoteCategory(placeholderDrawable) }
        // User categories go first. For example, user [201] and built-in [44, 36] give [201, 44,
        // 36].
        return mutableListOf<QuoteCategory>()
            .apply {
                addAll(userCategories)
                addAll(categories)
            }
            .toList()
    }

    /**
     * Applies the same lock rule as getAllWithUserInternal, but builds Category items with the big
     * placeholder image and a title looked up for each id.
     */
    private suspend fun getBuiltInCategories(): List<Category> {
        val isSubscribed = billingDataSource.hasActivePurchase()
        return categoryDataSource.loadEntries()
            .map { entry ->
                val isLocked = !isSubscribed && !userSelectedIds.contains(entry.id)
                entry.toCategory(
                    isLocked,
                    resourceDataSource.getDrawable(R.drawable.ic_default_category_big_image),
                    categoryIconDataSource.getTitle(entry.id)
                )
            }
    }

    /**
     * Maps an area key to two fixed built-in category ids, for example "health" to [35, 10]. Any
     * other key throws IllegalArgumentException, which saveAreas turns into a failed Result.
     */
    private fun getCategoryIdsForArea(area: String): List<Int> = when (area) {
        "happiness" -> listOf(44, 36)
        "health" -> listOf(35, 10)
        "wealth" -> listOf(23, 32)
        "relationships" -> listOf(27, 48)
        "stress_anxiety" -> listOf(38, 53)
        else -> throw IllegalArgumentException("unknown area, $area")
    }

    /**
     * Returns every user category and then every built-in one, locked or not.
     * yourQuoteDataSource.getAllCategories() is called once for each user category during mapping.
     */
    override suspend fun getAllCategories(): Result<List<Category>> {
        val categories = getBuiltInCategories()
        val placeHolderDrawable = resourceDataSource.getDrawable(R.drawable.ic_default_category_big_image)
        val userCategories = userCategoryDataSource.getAllImages()
            .map { it.toUserCategory(placeHolderDrawable, yourQuoteDataSource.getAllCategories()) }
        return mutableListOf<Category>()
            .apply {
                addAll(userCategories)
                addAll(categories)
            }
            .let { Result.success(it) }
    }

    /**
     * Returns user categories only, unfiltered, wrapped in a successful Result.
     */
    override suspend fun getUserCategories(): Result<List<QuoteCategory>> {
        val placeholderDrawable = resourceDataSource.getDrawable(R.drawable.ic_default_category_image)
        return userCategoryDataSource.getAllImages()
            .map { it.toUserQuoteCategory(placeholderDrawable) }
            .let { success(it) }
    }

    /**
     * Keeps only unlocked built-in entries from loadEntries. For example, with no purchase and
     * selected ids [44], built-in 44 is the only one left, and it follows the selected user
     * categories.
     */
    override suspend fun getUnlockedCategories(): Result<List<Category>> {
        val isSubscribed = billingDataSource.hasActivePurchase()
        val categories = categoryDataSource.loadEntries()
            .toCategories(isSubscribed, userSelectedIds, null)
            .filter { category -> !category.isLocked }
        val placeHolderDrawable = resourceDataSource.getDrawable(R.drawable.ic_default_category_big_image)
        return userCategoryDataSource.getAllImages()
            .filter { category -> category.isSelected }
            .map { it.toUserCategory(placeHolderDrawable, yourQuoteDataSource.getAllCategories()) }
            .plus(categories)
            .let { Result.success(it) }
    }

    override suspend fun getCategories(): Result<List<Category>> {
        val isSubscribed = billingDataSource.hasActivePurchase()
        // Unlike getUnlockedCategories, this reads every entry and keeps locked categories in the result.
        val categories = categoryDataSource
            .fetchAllEntries()
            .toCategories(isSubscribed, userSelectedIds, null)
        val placeHolderDrawable = resourceDataSource.getDrawable(R.drawable.ic_default_category_big_image)
        // Only user categories marked selected are kept, and they are placed ahead of the built-in
        // ones.
        return userCategoryDataSource.getAllImages()
            .filter { category -> category.isSelected }
            .map { it.toUserCategory(placeHolderDrawable, yourQuoteDataSource.getAllCategories()) }
            .plus(categories)
            .let { Result.success(it) }
    }

    /**
     * Names must equal "General" or "Love" exactly, case included, and each match keeps the lock
     * state from getBuiltInCategories.
     */
    override suspend fun getPopularCategories(): Result<List<Category>> = getBuiltInCategories()
        .filter { category -> category.name == "General" || category.name == "Love" }
        .let { success(it) }

    override suspend fun saveAreas(areas: List<AreaKey>): Result<List<Area>> =
        try {
            // flatMap keeps the order of the areas, each one adding the entries for its two ids. A
            // single unknown key fails the whole call, so no partial list is returned.
            areas.flatMap { area ->
                categoryDataSource
                    .fetchEntriesByIds(getCategoryIdsForArea(area.key))
                    .toAreas(area)
            }
                .let { Result.success(it) }
        } catch (exception: IllegalArgumentException) {
            // The failure is logged at debug level before being returned, not rethrown.
            Timber.d(exception)
            Result.failure(exception)
        }

    override suspend fun getQuoteCategories(): Result<List<QuoteCategory>> =
        getAllWithUserInternal().let { success(it) }


    //////////////////////////
    // Deletion or add user quote category
    //////////////////////////
    override suspend fun removeCategory(id: Int): Result<Unit> =
        userCategoryDataSource.deleteImage(id).let { success(Unit) }

    override suspend fun updateCategoryName(id: Int, name: String): Result<Unit> {
        // The entry is removed and stored again under the new name
        userCategoryDataSource.deleteImage(id)
        // The old id is reused, so the renamed category keeps its identity. The value
        // createCategory returns is discarded.
        return userCategoryDataSource.createCategory(id, name)
            .let { success(Unit) }
    }

    /**
     * The name is compared by exact equality against every built-in and user category. A match
     * yields a failure with ConfigurationException and stores nothing. Otherwise a new id comes
     * from generateUserCategoryId.
     */
    override suspend fun createCategory(name: String): Result<QuoteCategory> {
        return getAllWithUserInternal()
            .firstOrNull { it.name == name }
            ?.let { Result.failure<QuoteCategory>(ConfigurationException("Category $name already exists")) }
            ?: userCategoryDataSource.createCategory(generateUserCategoryId(), name)
                .toUserQuoteCategory(resourceDataSource.getDrawable(R.drawable.ic_default_category_image))
                .let { success(it) }
    }

    ///////////////////////////
    // Selection
    ///////////////////////////
    override suspend fun updateCategorySelection(categoryId: Int, isSelected: Boolean): Result<Unit> =
        try {
            // If getCategories fails, orEmpty gives an empty list and currentCategory is null, so
            // the update goes ahead without the guard.
            val currentList = getCategories().getOrNull().orEmpty()
            val currentCategory = currentList.firstOrNull { it.id == categoryId }
            when {
                // Any change to the only selected category is refused, whether `isSelected` is true
                // or false. For example, with just id 44 selected, both selecting and deselecting
                // 44 fail, while 36 can still be toggled.
                currentList.size == 1 && currentCategory != null ->
                    throw ParseException2(resourceDataSource.getString(R.string.one_category_should_be_selected))

                else -> categoryDataSource.updateState(categoryId, isSelected)
            }
            // Only ParseException2 is turned into a failure. Any other exception from the store or
            // the lookups propagates to the caller.
            Result.success(Unit)
        } catch (exception: ParseException2) {
            Result.failure(exception)
        }

    /**
     * Writes the state directly, skipping the single-category guard that updateCategorySelection
     * applies.
     */
    override suspend fun updateCategorySelected(categoryId: Int, isSelected: Boolean) =
        categoryDataSource.updateState(categoryId, isSelected)
}
