/*
 * Bound reference to the fragment's onSuccess that ResourceObserver uses as its success handler.
 * The generic invoke casts the data to String, and handleUploadSuccess passes it to onSuccess.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import collections.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SuccessHandlerRef extends FunctionReferenceImpl implements Function1 {
    SuccessHandlerRef(Object obj) {
        super(1, obj, UploadBackgroundFragment.class, "onSuccess", "onSuccess(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String p0) {
        // ResourceObserver calls this only with non-null data, so the check passes on that path.
        Intrinsics.checkNotNullParameter(p0, "p0");
        UploadBackgroundFragment.handleUploadSuccess((UploadBackgroundFragment) this.receiver, p0);
    }
}
