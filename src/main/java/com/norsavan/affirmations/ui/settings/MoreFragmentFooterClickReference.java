/*
 * Bound zero-argument reference to MoreFragment.onFooterClicked, given to the adapter; each invoke
 * forwards to the receiver and returns Unit.
 */
package com.norsavan.affirmations.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MoreFragmentFooterClickReference extends FunctionReferenceImpl implements Function0 {
    MoreFragmentFooterClickReference(Object receiver) {
        super(0, receiver, MoreFragment.class, "onFooterClicked", "onFooterClicked()V", 0);
    }

    public Object invoke() {
        this.onFooterClicked();
        return Unit.INSTANCE;
    }

    public final void onFooterClicked() {
        ((MoreFragment) this.receiver).onFooterClicked();
    }
}
