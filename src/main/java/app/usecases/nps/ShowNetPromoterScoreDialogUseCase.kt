/*
 * Use case with no parameters that asks the preference repository whether the score dialog should
 * appear and returns its Result.
 */
package app.usecases.nps

import domain.repository.PreferenceRepository
import usecase.result.ResultNoneParamsUseCase

internal class ShowNetPromoterScoreDialogUseCase(
    private val netPromoterScoreRepository: PreferenceRepository
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> {
        return netPromoterScoreRepository.shouldShowNetPromoterScoreDialog()
    }
}
