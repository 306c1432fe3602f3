/*
 * Takes no parameters and passes ScheduleRepository's Result straight through. No filtering or
 * sorting of the list happens here.
 */
package app.usecase.backgrounds

import app.motivation.model.QuoteBackground
import domain.repository.ScheduleRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Retrieves current list of background items.
 */
class GetAllBackgroundsUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultNoneParamsUseCase<List<QuoteBackground>>() {

    override suspend fun run(): Result<List<QuoteBackground>> {
        return backgroundsRepository.getQuoteBackgrounds()
    }
}
