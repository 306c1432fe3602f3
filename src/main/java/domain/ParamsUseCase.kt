package domain

import usecase.UseCase
import usecase.result.ResultUseCase

/** The name under which some callers reach [ResultUseCase] and its Java statics. */
abstract class ParamsUseCase<in Params : UseCase.Params, Type> : ResultUseCase<Params, Type>()
