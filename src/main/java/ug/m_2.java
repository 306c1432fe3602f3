/*
 * Exposes three protected steps of CancellableContinuationImpl as public final calls, so code
 * outside its subclasses can drive a suspending call through this type.
 */
package ug;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx.coroutines.CancellableContinuationImpl under its short names: C = initCancellability,
 * z = getResult, n = invokeOnCancellation.
 */
public class m_2<T> extends CancellableContinuationImpl<T> implements l_2<T> {
    /**
     * resumeMode is passed unchanged to the library's constructor.
     */
    public m_2(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public final void C() {
        initCancellability();
    }

    public final Object z() {
        return getResult();
    }

    public final void n(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }
}
