/*
 * Serves the image repository from two local DAOs: categories come from one and selected ids from
 * the other, and the two are merged into selectable models. The count is the category id from
 * getMaxId, not a row count. Creating a category inserts a row and returns it unselected.
 */
package app.data.local

import app.category3.UserCategoryData
import app.data.api.ImageRepository
import app.data.dao.CategoryStateDao
import app.data.dao.UserCategoryDao
import app.model.category.InsertUserCategory
import app.ui.mapping.toSelectableModels

class UserCategoryLocalDataSource(
    private val userCategoryDao: UserCategoryDao,
    private val categoryStateDao: CategoryStateDao
) : ImageRepository {
    private suspend fun getSelected(): List<Int> {
        return categoryStateDao.getSelected().map {
            it.categoryId
        }
    }

    override suspend fun getAllImages(): List<UserCategoryData> {
        // orEmpty turns a null getAll result into an empty list, so listing still works with no
        // rows.
        val allCategories = userCategoryDao.getAll().orEmpty()
        val selectedCategories = getSelected()

        return allCategories.toSelectableModels(selectedCategories)
    }

    override suspend fun countImages() : Int?{
        // Returns null when getMaxId yields null.
        return userCategoryDao.getMaxId()?.categoryId
    }

    override suspend fun deleteImage(id: Int) {
        userCategoryDao.deleteById(id)
    }

    override suspend fun createCategory(
        categoryId: Int,
        name: String
    ): UserCategoryData {
        val insertUserCategory = InsertUserCategory(categoryId, name)
        userCategoryDao.insert(insertUserCategory)
        // No selection-state row is written, so the false flag matches what getAllImages would
        // report.
        return UserCategoryData(categoryId, name, false)
    }
}
