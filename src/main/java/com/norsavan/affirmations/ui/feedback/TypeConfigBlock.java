/*
 * Inner Insetter block that selects the IME inset type; mask 1 leaves its single boolean at the
 * default, and InsetterConfigBlock passes it in.
 */
package com.norsavan.affirmations.ui.feedback;

import collections.Lambda;

import insets.TypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TypeConfigBlock extends Lambda implements Function1 {
    public static final TypeConfigBlock INSTANCE = new TypeConfigBlock();

    TypeConfigBlock() {
        super(1);
    }

    public final void configureType(dev.chrisbanes.insetter.InsetterApplyTypeDsl typeDsl) {
        TypeDsl.ime$default(typeDsl, false, 1, null);
    }

    @Override
    public Object invoke(Object obj) {
        configureType((dev.chrisbanes.insetter.InsetterApplyTypeDsl) obj);
        return Unit.INSTANCE;
    }
}
