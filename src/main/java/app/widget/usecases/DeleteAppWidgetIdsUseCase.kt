/*
 * Passes a caller-supplied array of app widget ids to the repository's deleteAppWidgetIds and
 * returns that Result as is.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class DeleteAppWidgetIdsUseCase(private val widgetRepository: HistoryRepository) :
    ResultUseCase<DeleteAppWidgetIdsUseCase.DeleteAppWidgetIdsParams, Unit>() {

    override suspend fun execute(params: DeleteAppWidgetIdsParams): Result<Unit> =
        widgetRepository.deleteAppWidgetIds(params.appWidgetIds)

    /**
     * Carries the ids, and execute hands this same array reference to the repository.
     */
    class DeleteAppWidgetIdsParams(val appWidgetIds: IntArray) : UseCase.Params
}
