/*
 * Takes no parameters, asks ScheduleRepository for the selected quote background and returns its
 * Result without changing it.
 */
package app.usecase.backgrounds

import app.motivation.model.QuoteBackground
import domain.repository.ScheduleRepository
import usecase.result.ResultNoneParamsUseCase

class GetSelectedQuoteBackgroundUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultNoneParamsUseCase<QuoteBackground>() {

    override suspend fun run(): Result<QuoteBackground> {
        return backgroundsRepository.getSelectedQuoteBackground()
    }
}
