/*
 * Switches one reminder on or off by passing its id and the wanted state to
 * ProfileRepository.toggleReminder, returning that Result as is.
 */
package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ToggleReminderUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<ToggleReminderUseCase.Params, Unit>() {

  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.toggleReminder(param.reminderId, param.enable)
  }

  /**
   * The target state is sent along with the id.
   */
  data class Params(val reminderId: Int, val enable: Boolean) : UseCase.Params
}
