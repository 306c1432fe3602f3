/*
 * Wraps the repository's cancelWidgetsUpdate call as a use case with no parameters, returning its
 * Result unchanged.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.result.ResultNoneParamsUseCase

class CancelWidgetsUpdateUseCase(private val widgetRepository: HistoryRepository) :
    ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        return widgetRepository.cancelWidgetsUpdate()
    }
}
