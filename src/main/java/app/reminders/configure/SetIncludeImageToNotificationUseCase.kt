package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Include in the notification images.
 *
 * ### The params
 *
 * @param enable To show images in notification or not.
 */
class SetIncludeImageToNotificationUseCase(
  private val remindersRepository: ProfileRepository
) : ResultUseCase<SetIncludeImageToNotificationUseCase.Params, Unit>() {

  /**
   * The repository's Result is returned as is, so a failure reaches the caller without being
   * wrapped again.
   */
  override suspend fun run(param: Params): Result<Unit> {
    return remindersRepository.setIncludeImage(param.enable)
  }

  data class Params(val enable: Boolean) : UseCase.Params
}
