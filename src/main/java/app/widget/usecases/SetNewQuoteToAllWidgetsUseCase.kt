/*
 * Asks the repository to set a new quote on all widgets, taking no input and returning its Result.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.result.ResultNoneParamsUseCase

class SetNewQuoteToAllWidgetsUseCase(private val widgetRepository: HistoryRepository) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        return widgetRepository.setNewQuoteToAllWidgets()
    }
}
