package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Include the user's own quotes.
 *
 * ### The params
 *
 * @param enable To include the user's quotes or not.
 */
class SetIncludeYourQuotesUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<SetIncludeYourQuotesUseCase.Params, Unit>() {

  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.toggleYourQuotes(param.enable)
  }

  /**
   * true includes the user's own quotes and false leaves them out; the flag is passed through
   * unchanged.
   */
  data class Params(val enable: Boolean) : UseCase.Params
}
