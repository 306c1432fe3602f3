package usecase;

import com.norsavan.common.usecase.BaseUseCase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Java facade of a use case's invoke without parameters; mask and marker as in invoke$default.
 */
public final class ResultNoneParamsUseCaseKt {

    private ResultNoneParamsUseCaseKt() {
    }

    public static void invoke(BaseUseCase<?> useCase, CoroutineScope scope, CoroutineDispatcher dispatcher,
            Function1<?, Unit> onResult, int mask, Object marker) {
        BaseUseCase.invoke$default(useCase, scope, dispatcher, onResult, mask, marker);
    }
}
