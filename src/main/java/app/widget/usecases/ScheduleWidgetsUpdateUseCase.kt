/*
 * Wraps the repository's scheduleWidgetsUpdate call as a no-parameter use case, passing its Result
 * back unchanged.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.result.ResultNoneParamsUseCase

class ScheduleWidgetsUpdateUseCase(private val widgetRepository: HistoryRepository) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        return widgetRepository.scheduleWidgetsUpdate()
    }
}
