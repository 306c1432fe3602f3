/*
 * Singleton function for the nested type step of the toolbar insets, which InsetsConfigurer passes
 * to d_2.d. Invoke forwards the received type DSL to applyTypeInsets, which calls c_2.d with
 * false, 1 and null. It returns Unit so that it fits the Function1 shape.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import view.geometry.c_2;

final class TypeInsetsConfigurer extends Lambda<Unit> implements Function1<dev.chrisbanes.insetter.InsetterApplyTypeDsl, Unit> {
    public static final TypeInsetsConfigurer typeInsetsConfigurer;

    public final void applyTypeInsets(dev.chrisbanes.insetter.InsetterApplyTypeDsl $this$type) {
        c_2.d($this$type, false, 1, null);
    }

    @Override
    public Unit invoke(dev.chrisbanes.insetter.InsetterApplyTypeDsl dsl) {
        this.applyTypeInsets(dsl);
        return Unit.INSTANCE;
    }

    TypeInsetsConfigurer() {
        super(1);
    }

    static {
        typeInsetsConfigurer = new TypeInsetsConfigurer();
    }
}
