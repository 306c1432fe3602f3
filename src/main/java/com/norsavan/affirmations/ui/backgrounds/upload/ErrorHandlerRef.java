/*
 * Bound reference to the fragment's onError that ResourceObserver uses as its error handler. Both
 * invoke overloads end in handleUploadError, which passes the message and throwable to onError.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import collections.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ErrorHandlerRef extends FunctionReferenceImpl implements Function2 {
    ErrorHandlerRef(Object obj) {
        super(2, obj, UploadBackgroundFragment.class, "onError", "onError(Ljava/lang/String;Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(String p0, Throwable th) {
        // ResourceObserver always passes a non-null message, with an empty string as the default,
        // so this check holds on that path.
        Intrinsics.checkNotNullParameter(p0, "p0");
        UploadBackgroundFragment.handleUploadError((UploadBackgroundFragment) this.receiver, p0, th);
    }

    @Override
    public Object invoke(Object str, Object obj) {
        invoke((String) str, (Throwable) obj);
        return Unit.INSTANCE;
    }
}
