/*
 * Returns the repository's widget settings items as a Result typed only as Any, with no input
 * needed.
 */
package app.widget.usecases

import domain.repository.HistoryRepository
import usecase.result.ResultNoneParamsUseCase

class GetWidgetSettingsItemsUseCase(private val widgetRepository: HistoryRepository) :
    ResultNoneParamsUseCase<Any>() {

    override suspend fun run(): Result<Any> {
        return widgetRepository.getWidgetSettingsItems()
    }
}
