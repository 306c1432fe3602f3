package usecases

import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

class ShowSwitchNotShowScrollHintDialogUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultNoneParamsUseCase<Unit>() {

    /**
     * No parameters; the Unit result type comes from the repository call.
     */
    override suspend fun run() =
        appConfigRepository.showSwitchNotShowScrollHintDialog()
}
