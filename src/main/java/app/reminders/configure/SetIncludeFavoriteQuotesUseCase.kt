/*
 * Passes the caller's flag for including favourite quotes to the profile repository and returns
 * the repository's Result as it is.
 */
package app.reminders.configure

import domain.repository.ProfileRepository
import usecase.result.ResultUseCase
import usecase.UseCase

class SetIncludeFavoriteQuotesUseCase(
    private val remindersRepository: ProfileRepository
) : ResultUseCase<SetIncludeFavoriteQuotesUseCase.Params, Unit>() {
    data class Params(
        val enable: Boolean
    ) : UseCase.Params

    override suspend fun run(params: Params): Result<Unit> {
        // The flag goes straight through, and nothing here reads the current setting first.
        return remindersRepository.toggleFavoriteQuotes(params.enable)
    }
}
