/*
 * Saves a new reminder end time by handing the Calendar to ProfileRepository.updateEndTime and
 * returning its Result unchanged.
 */
package app.reminders.configure

import domain.repository.ProfileRepository
import java.util.Calendar
import usecase.UseCase
import usecase.result.ResultUseCase

class UpdateEndTimeUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<UpdateEndTimeUseCase.Params, Unit>() {

  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.updateEndTime(param.calendar)
  }

  /**
   * Calendar is mutable and is passed on by reference, not copied here.
   */
  data class Params(val calendar: Calendar) : UseCase.Params
}
