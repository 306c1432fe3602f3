/*
 * Shared callback for an insetter apply-type DSL. invoke casts its argument to
 * InsetterApplyTypeDsl, passes it with fixed arguments to a helper, and returns Unit.
 * ToolbarInsetsConfigurator hands on INSTANCE as its nested type setup.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collections.n_2;

import view.geometry.c_2;

final class TypeInsetsConfigurator extends n_2 implements Function1 {
    public static final TypeInsetsConfigurator INSTANCE;

    public final void applyTypeInsets(dev.chrisbanes.insetter.InsetterApplyTypeDsl $this$type) {
        c_2.d($this$type, false, 1, (Object) null);
    }

    @Override
    public Object invoke(final Object p1) {
        this.applyTypeInsets((dev.chrisbanes.insetter.InsetterApplyTypeDsl) p1);
        return Unit.INSTANCE;
    }

    TypeInsetsConfigurator() {
        super(1);
    }

    static {
        TypeInsetsConfigurator configurator = new TypeInsetsConfigurator();
        INSTANCE = configurator;
    }
}
