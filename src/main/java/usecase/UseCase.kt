package usecase

import com.norsavan.common.usecase.BaseUseCase

/**
 * Base of the use cases that take [Params]. A subclass writes its work as [run] or as [execute]:
 * each hands on to the other, so both names reach the one that is written.
 */
abstract class UseCase<Type, in Params : UseCase.Params> : BaseUseCase<Type>() {

    /** Parameters of one call of a use case. */
    interface Params

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("run")
    open suspend fun run(params: Params): Result<Type> = execute(params)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("execute")
    open suspend fun execute(params: Params): Result<Type> = run(params)
}
