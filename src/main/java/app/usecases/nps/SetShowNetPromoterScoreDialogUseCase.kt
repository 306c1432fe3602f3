/*
 * Use case that stores whether the score dialog should be shown and returns the repository's
 * result unchanged.
 */
package app.usecases.nps

import domain.repository.PreferenceRepository
import usecase.UseCase
import usecase.result.ResultUseCase

internal class SetShowNetPromoterScoreDialogUseCase(
    private val netPromoterScoreRepository: PreferenceRepository
) : ResultUseCase<SetShowNetPromoterScoreDialogUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> {
        return netPromoterScoreRepository.setShowNetPromoterScoreDialog(params.show)
    }

    /**
     * True turns the dialog on; false turns it off.
     */
    internal data class Params(val show: Boolean) : UseCase.Params
}
