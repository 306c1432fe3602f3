/*
 * Lets Java code take part in Kotlin suspension: one call wraps a continuation with its context's
 * interceptor, and the other returns the marker a suspending function returns when it suspends.
 */
package fg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * kotlin.coroutines.intrinsics.IntrinsicsKt under its short names: c = intercepted,
 * d = COROUTINE_SUSPENDED.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T> Continuation<T> c(Continuation<? super T> continuation) {
        return (Continuation<T>) IntrinsicsKt.intercepted((Continuation<T>) continuation);
    }

    public static Object d() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
