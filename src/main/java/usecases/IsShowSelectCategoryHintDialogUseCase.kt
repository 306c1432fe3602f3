/*
 * Asks the AppStateRepository whether the select-category hint dialog should be shown, and takes
 * no parameters.
 */
package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

class IsShowSelectCategoryHintDialogUseCase(private val appConfigRepository: AppStateRepository) :
    ResultNoneParamsUseCase<Boolean>() {
    override suspend fun run(): Result<Boolean> {
        // The Result passes through unchanged.
        return appConfigRepository.isShowSelectCategoryHintDialog()
    }
}
