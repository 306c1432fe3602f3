/*
 * Forwards a background id and a selected flag to ScheduleRepository.updateBackground and returns
 * its Result<Unit> as is.
 */
package app.usecase.backgrounds

import domain.repository.ScheduleRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Updates the selection state of a background.
 */
class UpdateBackgroundUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultUseCase<UpdateBackgroundUseCase.UpdateBackgroundParams, Unit>() {

    override suspend fun run(params: UpdateBackgroundParams): Result<Unit> {
        return backgroundsRepository.updateBackground(
            params.backgroundId,
            params.isSelected
        )
    }

    /**
     * Both fields are passed positionally, id first, so their order must match updateBackground's
     * parameters.
     */
    data class UpdateBackgroundParams(
        val backgroundId: Int,
        val isSelected: Boolean
    ) : UseCase.Params
}
