package app.analytics

import analytics.EventLoggerRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Sets a named user property to a value in the event logger; yields no value.
 */
class SetUserPropertyUseCase(
    private val repository: EventLoggerRepository
) : ResultUseCase<SetUserPropertyUseCase.Params, Unit>() {

    /** The repository hands back its kotlin.Result as an object. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(params: Params): Result<Unit> =
        repository.setUserProperty(params.name, params.value) as Result<Unit>

    data class Params(val name: String, val value: String) : UseCase.Params
}
