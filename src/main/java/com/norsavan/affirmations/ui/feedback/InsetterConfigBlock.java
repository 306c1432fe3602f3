/*
 * Reusable Insetter configuration that casts its argument to the Insetter DSL and adds one
 * inset-type rule, whose details come from TypeConfigBlock.
 */
package com.norsavan.affirmations.ui.feedback;

import collections.Lambda;

import insets.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InsetterConfigBlock extends Lambda implements Function1 {
    public static final InsetterConfigBlock INSTANCE = new InsetterConfigBlock();

    InsetterConfigBlock() {
        super(1);
    }

    public final void configureInsets(dev.chrisbanes.insetter.InsetterDsl insetter) {
        // Mask 251 is 255 minus 4, so every boolean flag keeps its default except the third,
        // passed as true, and the block argument is supplied.
        InsetterDsl.type$default(insetter, false, false, true, false, false, false, false, false, TypeConfigBlock.INSTANCE, 251, null);
    }

    @Override
    public Object invoke(Object obj) {
        configureInsets((dev.chrisbanes.insetter.InsetterDsl) obj);
        return Unit.INSTANCE;
    }
}
