package usecases

import domain.repository.AppStateRepository
import analytics.EventLoggerRepository
import usecase.result.ResultNoneParamsUseCase

class IncrementNumberOfAppOpeningsUseCase(
    private val appConfigRepository: AppStateRepository,
    private val eventLoggerRepository: EventLoggerRepository
) : ResultNoneParamsUseCase<Long>() {
    override suspend fun run(): Result<Long> {
        // A failed or empty read counts as 0, which also logs first_open.
        val numAppOpenings = appConfigRepository.getNumberOfAppOpenings().getOrNull() ?: 0L

        // No previous openings: this is the first launch
        if (numAppOpenings == 0L) {
            eventLoggerRepository.logEvent("first_open", null)
        }

        // Then increment the number of app openings
        appConfigRepository.incrementNumberOfAppOpenings()

        // Returns the count before incrementing: 0 on first launch. The increment's own result is
        // ignored.
        return Result.success(numAppOpenings)
    }
}
