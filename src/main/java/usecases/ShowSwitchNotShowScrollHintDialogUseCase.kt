package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

class ShowSwitchNotShowScrollHintDialogUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultNoneParamsUseCase<Boolean>() {

    /**
     * No parameters; true when the hint may offer its "don't show again" switch.
     */
    override suspend fun run(): Result<Boolean> =
        appConfigRepository.showSwitchNotShowScrollHintDialog()
}
