package domain

import usecase.result.ResultNoneParamsUseCase

/** The name under which some callers reach [ResultNoneParamsUseCase] and its Java statics. */
abstract class UseCase<Type> : ResultNoneParamsUseCase<Type>()
