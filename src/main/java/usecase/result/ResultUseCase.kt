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
abstract class ResultUseCase<in Params: UseCase.Params, Type> : UseCase<Type, Params>() {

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
        // Started on Main, so onResult runs on the main thread; skipped if execute throws.
        scope.launch(Dispatchers.Main) {
            val result = async(executeDispatcher) { execute(params) }.await()
            onResult(result)
        }
    }
}
