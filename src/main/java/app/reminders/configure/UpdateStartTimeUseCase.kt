package app.reminders.configure

import domain.repository.ProfileRepository
import java.util.Calendar
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Updates the start time of reminders.
 *
 * @param calendar The new start time.
 */
class UpdateStartTimeUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<UpdateStartTimeUseCase.Params, Unit>() {

  /**
   * The same Calendar instance goes to the repository; nothing here checks it against the end
   * time.
   */
  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.updateStartTime(param.calendar)
  }

  data class Params(val calendar: Calendar) : UseCase.Params
}
