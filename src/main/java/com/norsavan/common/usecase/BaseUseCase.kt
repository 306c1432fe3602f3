package com.norsavan.common.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.internal.obf.Result as ObfResult
import usecase.UseCase
import usecase.result.ResultNoneParamsUseCase
import usecase.result.ResultUseCase

/**
 * Root of the use cases whose work yields a [Result] of [Type]. Its statics are the Java callers'
 * way to the use cases' invoke with Kotlin's default arguments: a set mask bit stands for an argument
 * left out (dispatcher, onResult), as in Kotlin's own invoke$default. A Java callback gets the result
 * boxed as compiled code reads it (kotlin.internal.obf.Result, unboxed by i()).
 */
abstract class BaseUseCase<Type> {

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$default`(
            useCase: UseCase<*, *>,
            params: UseCase.Params,
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher?,
            onResult: Function1<*, Unit>?,
            mask: Int,
            marker: Any?
        ) {
            val resultUseCase = useCase as ResultUseCase<UseCase.Params, Any?>
            val callback = if (mask and 8 != 0) { _: Result<Any?> -> } else boxing(onResult as (Any?) -> Unit)
            if (mask and 4 != 0) resultUseCase(params, scope, onResult = callback)
            else resultUseCase(params, scope, dispatcher!!, callback)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$default`(
            useCase: BaseUseCase<*>,
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher?,
            onResult: Function1<*, Unit>?,
            mask: Int,
            marker: Any?
        ) {
            val noneParamsUseCase = useCase as ResultNoneParamsUseCase<Any?>
            val callback = if (mask and 4 != 0) { _: Result<Any?> -> } else boxing(onResult as (Any?) -> Unit)
            if (mask and 2 != 0) noneParamsUseCase(scope, onResult = callback)
            else noneParamsUseCase(scope, dispatcher!!, callback)
        }

        // The box is made here, in the app's own class loader (the one of the Java callbacks that cast
        // it), not in ObfResult.box: kotlin.* classes may come from another loader (Robolectric's).
        private fun boxing(onResult: (Any?) -> Unit): (Result<Any?>) -> Unit = { result ->
            onResult(cg.n_2<Any?>(result.fold({ it }, { ObfResult.Failure(it) })))
        }
    }
}
