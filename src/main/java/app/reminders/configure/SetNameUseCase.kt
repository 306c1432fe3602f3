/*
 * Stores a new profile name by forwarding it to ProfileRepository.setName and returning that
 * call's Result unchanged.
 */
package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetNameUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<SetNameUseCase.Params, Unit>() {

  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.setName(param.name)
  }

  /**
   * The name goes on exactly as given, with no trimming or checks here.
   */
  data class Params(val name: String) : UseCase.Params
}
