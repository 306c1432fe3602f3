/*
 * Shared callback that receives an insetter DSL and passes it, with fixed flags and
 * TypeInsetsConfigurator.INSTANCE, to a helper. invoke casts its argument to InsetterDsl and
 * returns Unit. SelectTheIssueFragment applies it to its toolbar.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collections.n_2;

import view.geometry.d_2;

final class ToolbarInsetsConfigurator extends n_2 implements Function1 {
    public static final ToolbarInsetsConfigurator instance;

    public final void applyInsets(dev.chrisbanes.insetter.InsetterDsl $this$applyInsetter) {
        d_2.d($this$applyInsetter, false, false, true, false, false, false,
                false, false, TypeInsetsConfigurator.INSTANCE, 251, (Object) null);
    }

    @Override
    public Object invoke(final Object p1) {
        this.applyInsets((dev.chrisbanes.insetter.InsetterDsl) p1);
        return Unit.INSTANCE;
    }

    ToolbarInsetsConfigurator() {
        super(1);
    }

    static {
        // Created once when the class loads; every caller uses this single instance.
        ToolbarInsetsConfigurator configurator = new ToolbarInsetsConfigurator();
        instance = configurator;
    }
}
