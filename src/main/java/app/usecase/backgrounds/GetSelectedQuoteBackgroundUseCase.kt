package app.usecase.backgrounds

import app.motivation.model.BackgroundSource
import domain.repository.ScheduleRepository
import usecase.result.ResultNoneParamsUseCase

class GetSelectedQuoteBackgroundUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultNoneParamsUseCase<BackgroundSource>() {

    /**
     * Returns the repository's selected quote background without changing the result.
     */
    override suspend fun run(): Result<BackgroundSource> {
        return backgroundsRepository.getSelectedQuoteBackground()
    }
}
