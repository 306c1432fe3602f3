package usecase.result

import com.norsavan.common.usecase.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base class for use cases without parameters whose work returns a [Result]; the work runs on the given
 * dispatcher while the surrounding coroutine is started on the main dispatcher.
 */
abstract class ResultNoneParamsUseCase<Type> : BaseUseCase<Type>() {

    /** A subclass writes its work as [run] or as [doWork]: each hands on to the other. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("run")
    open suspend fun run(): Result<Type> = doWork()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("doWork")
    open suspend fun doWork(): Result<Type> = run()

    /**
     * Returns at once; run() executes on dispatcher, IO by default.
     */
    fun async(scope: CoroutineScope, dispatcher: CoroutineDispatcher = Dispatchers.IO): Deferred<Result<Type>> =
        scope.async(Dispatchers.Main) { withContext(dispatcher) { run() } }

    suspend fun await(scope: CoroutineScope, dispatcher: CoroutineDispatcher = Dispatchers.IO): Result<Type> {
        val deferred = scope.async(Dispatchers.Main) {
            withContext(dispatcher) {
                run()
            }
        }.await()
        return deferred
    }

    operator fun invoke(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    onResult: (Result<Type>) -> Unit = {}) {
        // Started on Main, so onResult runs on the main thread.
        scope.launch(Dispatchers.Main) {
            // This is the coroutine builder on the launched scope, not this class's async method.
            val deferred = async(dispatcher) {
                run()
            }
            onResult(deferred.await())
        }
    }
}
