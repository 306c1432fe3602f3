package usecase

import usecase.result.ResultUseCase

/** The name under which some callers reach [ResultUseCase] and its Java statics. */
abstract class UseCaseWithParams<in Params : UseCase.Params, Type> : ResultUseCase<Params, Type>()
