/*
 * Fetches the first widget tutorial item from the repository with no input and hands back the
 * repository's Result unchanged.
 */
package app.widget.usecases

import app.motivation.model.TutorialItem
import domain.repository.HistoryRepository
import usecase.result.ResultNoneParamsUseCase

class GetFirstWidgetTutorialUseCase(private val widgetRepository: HistoryRepository) :
    ResultNoneParamsUseCase<TutorialItem>() {

    override suspend fun run(): Result<TutorialItem> {
        return widgetRepository.getFirstWidgetTutorial()
    }
}
