package com.norsavan.common.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case without parameters whose work is a [Flow] of [Type]; invoking it returns that flow.
 */
abstract class FlowUseCase<Type> {

    abstract fun run(): Flow<Type>

    operator fun invoke(): Flow<Type> = run()
}
