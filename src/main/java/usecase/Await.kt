package usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Runs a use case with [params] off the main thread in [scope] and waits for its result.
 */
suspend fun <Type, Params : UseCase.Params> UseCase<Type, Params>.await(params: Params, scope: CoroutineScope): Result<Type> =
    scope.async(Dispatchers.IO) { execute(params) }.await()
