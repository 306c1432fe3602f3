package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Adds or removes a category for reminders.
 *
 * @param categoryId Category's id to toggle.
 */
class ToggleCategoryForReminderUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<ToggleCategoryForReminderUseCase.Params, Unit>() {

  /**
   * Only the id is sent, so the current state decides whether the category is added or removed.
   */
  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.toggleCategory(param.categoryId)
  }

  data class Params(val categoryId: Int) : UseCase.Params
}
