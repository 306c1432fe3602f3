package usecase.result

import usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result use case. A way to execute business order.
 *
 * [Params] are parameters in use case.
 * [Type] is result in use case.
 */
abstract class ResultUseCase<Type, in Params: UseCase.Params> : UseCase<Type, Params>() {

    abstract suspend fun execute(params: Params): Result<Type>

    /**
     * 直接运行，需要自行捕获异常
     */
    suspend fun await(
        params: Params,
        scope: CoroutineScope,
        executeDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): Result<Type> {
        // execute runs on executeDispatcher; Dispatchers.IO only hosts the async wrapper. An
        // exception from execute is rethrown by await and also fails the job of scope.
        return scope.async(Dispatchers.IO) {
            withContext(executeDispatcher) {
                execute(params)
            }
        }.await()
    }

    /**
     * 异步方式运行，在onResult回调结果
     */
    operator fun invoke(
        params: Params,
        scope: CoroutineScope,
        executeDispatcher: CoroutineDispatcher = Dispatchers.Default,
        onResult: (Result<Type>) -> Unit = {}
    ) {
        scope.launch(Dispatchers.IO) {
            val result = async(executeDispatcher) { execute(params) }.await()
            // Runs on the IO dispatcher, not the caller's thread, and is skipped if execute
            // throws.
            onResult(result)
        }
    }
}
