/*
 * Runs as a WorkManager job that, once onboarding is done, adds the ids of the currently selected
 * categories to the stored selected-id list. When no more than one category was selected, it then
 * also selects categories 36 and 44. A started broadcast goes out before the IO work, and a
 * finished broadcast comes before every return. Sync status moves from RUNNING to COMPLETED or
 * FAILED. Each failure path also shows an error toast and deselects every category.
 */
package com.norsavan.affirmations.data.migration

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norsavan.affirmations.R
import app.ui.extensions.showToastResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.motivation.model.SyncStatus
import domain.repository.ContentRepository
import domain.repository.ThemeRepository

internal class CategoriesMigrationWorker(
    private val appContext: Context,
    params: WorkerParameters,
    // region dependencies
    private val categoryRepository: ContentRepository,
    private val onboardingRepository: ThemeRepository
    // endregion
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        // Sent before switching to Dispatchers.IO, so listeners hear of the start before any
        // repository call.
        this@CategoriesMigrationWorker.notifyMigrationStarted()

        return withContext(Dispatchers.IO) {

            categoryRepository.setSyncStatus(status = SyncStatus.RUNNING)

            val isOnboardingComplete = onboardingRepository.isOnboardingDone()

            // region OnBoarding not completed
            val failedToCheckOnboardingCompletion = isOnboardingComplete.isFailure

            if (failedToCheckOnboardingCompletion) {
                categoryRepository.setSyncStatus(status = SyncStatus.FAILED)
                this@CategoriesMigrationWorker.showErrorToast()
                this@CategoriesMigrationWorker.clearSelectedCategories()
                this@CategoriesMigrationWorker.notifyMigrationFinished()

                return@withContext Result.failure()
            }

            // Only a known false ends early as COMPLETED without migrating. A true value goes on
            // into the migration.
            val onboardingNotFinished = isOnboardingComplete.getOrNull() == false

            if (onboardingNotFinished) {
                categoryRepository.setSyncStatus(status = SyncStatus.COMPLETED)
                this@CategoriesMigrationWorker.notifyMigrationFinished()

                return@withContext Result.success()
            }
            // endregion

            // region categories data
            val categoriesWrapper = categoryRepository.getCategories()
            val categoriesLoadFailed = categoriesWrapper.isFailure

            if (categoriesLoadFailed) {
                categoryRepository.setSyncStatus(status = SyncStatus.FAILED)
                this@CategoriesMigrationWorker.showErrorToast()
                this@CategoriesMigrationWorker.clearSelectedCategories()
                this@CategoriesMigrationWorker.notifyMigrationFinished()

                return@withContext Result.failure()
            }

            // This cannot throw here, because the failure case has already returned above.
            val categories = categoriesWrapper.getOrThrow()
            // endregion

            // region migration
            val selectedCategoryIds = categories.filter { it.isSelected }.map { it.id }
            val oldSelectedIds = categoryRepository.getSelectedCategoryIds()
            // The two lists are concatenated as they are. Current ids [3, 7] and stored ids [7, 9]
            // give [3, 7, 7, 9].
            val mergedSelectedCategoriesIds = (selectedCategoryIds + oldSelectedIds)

            categoryRepository.setSelectedCategoryIds(mergedSelectedCategoriesIds)
            categoryRepository.updateCategorySelected(categoryId = -1, isSelected = false)
            // endregion

            val isSelectedMoreThanOne = categories.filter { it.isSelected }.size > 1

            // The count comes from the list loaded before the writes above. Two or more selected
            // categories finish here and skip the 36 and 44 step, while zero or one selected
            // category falls through to it.
            if (isSelectedMoreThanOne) {

                categoryRepository.setSyncStatus(status = SyncStatus.COMPLETED)
                this@CategoriesMigrationWorker.notifyMigrationFinished()

                return@withContext Result.success()
            }

            // region at most one category selected
            categoryRepository.updateCategorySelected(categoryId = 36, isSelected = true)
            categoryRepository.updateCategorySelected(categoryId = 44, isSelected = true)
            // endregion

            categoryRepository.setSyncStatus(status = SyncStatus.COMPLETED)

            this@CategoriesMigrationWorker.notifyMigrationFinished()

            return@withContext Result.success()
        }
    }

    // region helpers
    private suspend fun clearSelectedCategories() {
        // The categories are read again. A failed read becomes an empty list, so nothing is
        // deselected and no error surfaces.
        categoryRepository.getCategories()
            .getOrNull()
            .orEmpty()
            .forEach { category ->
                categoryRepository.updateCategorySelected(
                    categoryId = category.id,
                    isSelected = false
                )
            }
    }

    private fun showErrorToast() {
        showToastResource(appContext, R.string.error_on_executing_categories_migration)
    }

    private fun notifyMigrationFinished() {
        // Receivers match on this action string, which pairs with the started action sent at the
        // beginning of doWork.
        Intent("action_categories_migration_finished")
            .let(appContext::sendBroadcast)
    }

    private fun notifyMigrationStarted() {
        Intent("action_categories_migration_started")
            .let(appContext::sendBroadcast)
    }
    // endregion

    companion object

}
