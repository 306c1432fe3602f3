/*
 * Asks the AppStateRepository which TutorialSection to show, taking no parameters, and returns
 * that Result unchanged, including any failure the repository reports.
 */
package usecases

import app.motivation.model.TutorialSection
import domain.repository.AppStateRepository
import usecase.result.ResultNoneParamsUseCase

class ShowTutorialUseCase(
    private val appConfigRepository: AppStateRepository,
) : ResultNoneParamsUseCase<TutorialSection>() {

    override suspend fun run(): Result<TutorialSection> {
        val section: Result<TutorialSection> = appConfigRepository.showTutorial()
        return section
    }
}
