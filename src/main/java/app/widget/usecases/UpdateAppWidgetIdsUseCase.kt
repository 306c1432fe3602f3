/*
 * Hands an array of app widget ids to the repository's updateAppWidgetIds and returns that Result
 * as is.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class UpdateAppWidgetIdsUseCase(private val widgetRepository: HistoryRepository) :
    ResultUseCase<UpdateAppWidgetIdsUseCase.UpdateAppWidgetIdsParams, Unit>() {

    override suspend fun execute(params: UpdateAppWidgetIdsParams): Result<Unit> =
        widgetRepository.updateAppWidgetIds(params.appWidgetIds)

    /**
     * Carries the ids, and execute passes this same array reference on to the repository.
     */
    class UpdateAppWidgetIdsParams(val appWidgetIds: IntArray) : UseCase.Params
}
