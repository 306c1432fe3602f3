package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Adds or removes a day for reminders.
 *
 * ### The params
 *
 * @param code The day's code to toggle.
 */
class ToggleDayUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<ToggleDayUseCase.Params, Unit>() {

  /**
   * Each call flips the day's state, so repeating a call with the same code undoes the first.
   */
  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.toggleDay(param.code)
  }

  data class Params(val code: String) : UseCase.Params
}
