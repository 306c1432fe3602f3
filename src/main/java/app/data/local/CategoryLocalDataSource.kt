/*
 * Combines three stores: the category table, a per-category selection-state table, and prefs that
 * hold a sync status name and the unlocked ids. Category reads merge the table rows with the ids
 * of the selected states. updateState inserts a state row or updates the existing one. Sync status
 * and unlocked ids are strings in prefs, converted on every read and write.
 */
package app.data.local

import app.category3.CategoryData
import app.data.api.IdListStore
import app.data.dao.CategoryStateDao
import app.entity.CategoryStateEntity
import app.motivation.model.SyncStatus
import app.prefs.CategoryPrefs
import app.quotes.dao.CategoryDao
import app.ui.mapping.toCategoryModels
import app.ui.mapping.toSelectedCategoryModels
import timber.log.Timber

class CategoryLocalDataSource(
    private val categoryDao: CategoryDao,
    private val categoryStateDao: CategoryStateDao,
    private val categoriesPrefs: CategoryPrefs
) : IdListStore {

    /**
     * Collects the category ids from the state rows that the DAO returns as selected.
     */
    private suspend fun getSelected(): List<Int> {
        return categoryStateDao.getSelected().map { it.categoryId }
    }

    override suspend fun loadEntries(): List<CategoryData> {
        val selectedIds = getSelected()
        // Returns every category, each marked against the selected ids.
        return categoryDao.getAllCategories().toMutableList().toSelectedCategoryModels(selectedIds)
    }

    override fun getSyncStatus(): SyncStatus {
        return try {
            // Looks up the enum constant whose name equals the stored string. When no name
            // matches, the catch returns PENDING.
            SyncStatus.values()
                .first { it.name == categoriesPrefs.migrationStatus }
        } catch (e: NoSuchElementException) {
            Timber.d(e)
            SyncStatus.PENDING
        }
    }

    override fun setSyncStatus(value: SyncStatus) {
        categoriesPrefs.migrationStatus = value.name
    }

    override suspend fun fetchEntriesByIds(ids: List<Int>): List<CategoryData> {
        return categoryDao.getCategoriesByIds(ids).toCategoryModels()
    }

    override suspend fun fetchAllEntries(): List<CategoryData> {
        val selectedIds = getSelected()
        // Unlike loadEntries, this loads only the selected categories.
        return categoryDao.getCategoriesByIds(selectedIds).toMutableList().toSelectedCategoryModels(selectedIds)
    }

    override fun getIds(): List<Int> {
        // Each stored string is parsed back to an Int.
        return categoriesPrefs.unlockedCategoryIds.map { it.toInt() }.toList()
    }

    override suspend fun updateState(id: Int, isSelected: Boolean) {
        // Inserts a row when none exists for this id, and otherwise changes and saves the existing
        // row.
        val state = categoryStateDao.getById(id)
        if (state == null) {
            categoryStateDao.insert(
                CategoryStateEntity(
                    id,
                    isSelected
                )
            )
        } else {
            state.setSelected(isSelected)
            categoryStateDao.update(state)
        }
    }

    override fun setIds(value: List<Int>) {
        // Storing the ids as a set drops duplicates. For example, [3, 3, 5] is saved as {"3",
        // "5"}, and getIds then returns two ids.
        categoriesPrefs.unlockedCategoryIds = value.map { it.toString() }.toSet()
    }

}
