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
        return cg.n_2.g(result)
            ? Resource.Companion.loading(cg.n_2.f(result) ? null : (T) result)
            : Resource.Companion.errorWithData$default(Resource.Companion, cg.n_2.d(result), null, 2, null);
    }

    /**
     * A null throwable means success, and obj is then cast unchecked to T.
     */
    public static final <T> UiEvent<T> toEvent(Object obj) {
        Throwable th = cg.n_2.d(obj);
        return th == null
            ? successEvent((T) obj)
            : errorEvent(th);
    }
}
