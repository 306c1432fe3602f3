/*
 * Forwards a position to the repository's getNextWidgetTutorial and returns its Result of
 * TutorialItem unchanged.
 */
package app.widget.usecases

import app.motivation.model.TutorialItem
import domain.repository.HistoryRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class GetNextWidgetTutorialUseCase(private val widgetRepository: HistoryRepository) :
    ResultUseCase<GetNextWidgetTutorialUseCase.Params, TutorialItem>() {

    override suspend fun execute(params: Params): Result<TutorialItem> {
        return widgetRepository.getNextWidgetTutorial(params.position)
    }

    /**
     * As a data class, two Params with the same position compare equal.
     */
    data class Params(val position: Int) : UseCase.Params
}
