package app.ui.extensions;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

public final class ResourceMappersKt {
    private static final <T> UiEvent<T> errorEvent(Throwable th) {
        String message = th.getMessage();
        // The message is passed through as it is and may be null.
        return new UiEvent.UiErrorEvent(message, th);
    }

    private static final <T> UiEvent<T> successEvent(T t) {
        return new UiEvent.UiSuccessEvent<>(t);
    }

    // Maps a boxed success-or-failure result to a Resource
    public static final <T> Resource<T> toResource(Object result) {
        result = unboxed(result);
        return cg.n_2.g(result)
            ? Resource.Companion.success(cg.n_2.f(result) ? null : (T) result)
            : Resource.Companion.errorWithData(cg.n_2.d(result), null);
    }

    /**
     * A null throwable means success, and obj is then cast unchecked to T.
     */
    public static final <T> UiEvent<T> toEvent(Object obj) {
        obj = unboxed(obj);
        Throwable th = cg.n_2.d(obj);
        return th == null
            ? successEvent((T) obj)
            : errorEvent(th);
    }

    /** The raw value of a result that arrives boxed, as a use case's Java callback receives it. */
    private static Object unboxed(Object result) {
        return result instanceof kotlin.internal.obf.Result ? ((kotlin.internal.obf.Result<?>) result).i() : result;
    }
}
