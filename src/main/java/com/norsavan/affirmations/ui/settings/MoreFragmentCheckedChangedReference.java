/*
 * Bound one-argument reference to MoreFragment.onCheckedChanged, which the adapter calls with the
 * new checked state.
 */
package com.norsavan.affirmations.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MoreFragmentCheckedChangedReference extends FunctionReferenceImpl implements Function1 {
    MoreFragmentCheckedChangedReference(Object receiver) {
        super(1, receiver, MoreFragment.class, "onCheckedChanged", "onCheckedChanged(Z)V", 0);
    }

    public Object invoke(Object isChecked) {
        // The argument must be a non-null Boolean; unboxing null throws NullPointerException.
        this.onCheckedChanged((Boolean) isChecked);
        return Unit.INSTANCE;
    }

    public final void onCheckedChanged(boolean p0) {
        ((MoreFragment) this.receiver).onCheckedChanged(p0);
    }
}
