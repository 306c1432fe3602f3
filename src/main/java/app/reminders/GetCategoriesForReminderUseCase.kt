/*
 * Lists all categories for subscribers and only the free ones otherwise, flagging each as selected
 * when the reminder's category ids contain its id.
 */
package app.reminders

import usecase.UseCase
import app.motivation.model.Category
import app.motivation.model.Reminder
import domain.repository.ContentRepository
import subscription.SubscriptionRepository
import usecase.result.ResultUseCase

class GetCategoriesForReminderUseCase(
    private val categoryRepository: ContentRepository,
    private val subscriptionRepository: SubscriptionRepository
) : ResultUseCase<GetCategoriesForReminderUseCase.Params, List<Category>>() {

    override suspend fun execute(params: Params): Result<List<Category>> {
        // A failed read becomes an empty list, so the result is still success.
        val categories =
            if (subscriptionRepository.isSubscribed()) categoryRepository.getCategories().getOrNull()
                ?: emptyList()
            else categoryRepository.getFreeCategories().getOrNull() ?: emptyList()

        // Mark the categories the reminder already uses.
        categories.forEach {
            // Assigns true or false on each returned object, so any earlier selection is
            // overwritten.
            it.isSelected = params.reminder.categoriesIds.any { id -> it.id == id }
        }

        return Result.success(categories)
    }

    data class Params(val reminder: Reminder) : UseCase.Params

}
