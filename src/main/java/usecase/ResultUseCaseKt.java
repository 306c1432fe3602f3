package usecase;

import com.norsavan.common.usecase.BaseUseCase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Java facade of a use case's invoke with parameters; mask and marker as in invoke$default.
 */
public final class ResultUseCaseKt {

    private ResultUseCaseKt() {
    }

    public static void invoke(UseCase<?, ?> useCase, UseCase.Params params, CoroutineScope scope,
            CoroutineDispatcher dispatcher, Function1<?, Unit> onResult, int mask, Object marker) {
        BaseUseCase.invoke$default(useCase, params, scope, dispatcher, onResult, mask, marker);
    }
}
