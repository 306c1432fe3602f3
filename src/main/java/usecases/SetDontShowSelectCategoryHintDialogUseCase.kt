/*
 * Passes a dontShow flag for the select-category hint dialog straight to the AppStateRepository
 * setter and returns that call's Result as its own, adding no logic.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetDontShowSelectCategoryHintDialogUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultUseCase<SetDontShowSelectCategoryHintDialogUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        appConfigRepository.setDontShowSelectCategoryHintDialog(
            params.dontShow,
        )

    data class Params(val dontShow: Boolean) : UseCase.Params
}
