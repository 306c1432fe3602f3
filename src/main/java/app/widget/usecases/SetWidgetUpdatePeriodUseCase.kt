/*
 * Passes an update period to the repository's setWidgetUpdatePeriod and returns its Result
 * unchanged.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetWidgetUpdatePeriodUseCase(private val widgetRepository: HistoryRepository) :
    ResultUseCase<SetWidgetUpdatePeriodUseCase.SetWidgetUpdatePeriodParams, Unit>() {

    override suspend fun execute(params: SetWidgetUpdatePeriodParams): Result<Unit> =
        widgetRepository.setWidgetUpdatePeriod(params.period)

    /**
     * The Long period is forwarded as is, and this class applies no range or unit check.
     */
    class SetWidgetUpdatePeriodParams(val period: Long) : UseCase.Params
}
