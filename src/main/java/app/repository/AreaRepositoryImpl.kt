/*
 * Adapts a ListSource to ItemRepository, turning each SavedItem into an Item of its key and
 * selected flag and wrapping results in Result.success.
 */
package app.repository

import app.data.api.ListSource
import app.data.model.SavedItem
import app.motivation.model.Item
import domain.repository.ItemRepository

/**
 * The onboarding life areas (AreaLocalDataSource, stored in AreaPrefs).
 */
class AreaRepositoryImpl(private val areaDataSource: ListSource) : ItemRepository {

    /**
     * The areas used when the user picked none.
     */
    override fun getAllAreas(): List<Item> = areaDataSource.getItems().map { it.toItem() }

    override suspend fun updateSelectedAreas(itemIds: Set<String>): Result<Unit> {
        // Passes the ids to deleteItems and then reports success; an exception thrown by the
        // source propagates instead of becoming Result.failure.
        areaDataSource.deleteItems(itemIds)
        return Result.success(Unit)
    }

    override suspend fun getAllItems(): Result<List<Item>> =
        Result.success(areaDataSource.fetchItems().map { it.toItem() })

    override suspend fun getAreas(): Result<List<Item>> =
        Result.success(areaDataSource.loadItems().map { it.toItem() })

    private fun SavedItem.toItem() = Item(key, selected)
}
