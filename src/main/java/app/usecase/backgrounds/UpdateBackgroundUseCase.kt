package app.usecase.backgrounds

import domain.repository.ScheduleRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Updates the selection state of a background.
 */
class UpdateBackgroundUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultUseCase<UpdateBackgroundUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> {
        // Maps isSelected onto the repository's selected parameter by name and passes the
        // repository Result through unchanged.
        return backgroundsRepository.updateBackground(
            params.backgroundId,
            params.isSelected
        )
    }

    data class Params(
        val backgroundId: Int,
        val isSelected: Boolean
    ) : UseCase.Params
}
