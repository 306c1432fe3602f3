/*
 * Nested insetter setup that InsetsConfigurer hands to the builder, shared as a single stateless
 * instance. applyTypeInsets only applies the type builder's defaults with fixed arguments. invoke
 * casts the generic argument to the type DSL and returns Unit.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import collections.Lambda;
import insets.TypeInsetterBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TypeInsetsConfigurer extends Lambda implements Function1 {

    public static final TypeInsetsConfigurer INSTANCE = new TypeInsetsConfigurer();

    TypeInsetsConfigurer() {
        super(1);
    }

    public final void applyTypeInsets(dev.chrisbanes.insetter.InsetterApplyTypeDsl $this$type) {
        Intrinsics.checkNotNullParameter($this$type, "$this$type");
        TypeInsetterBuilder.applyDefaults$default($this$type, false, 1, null);
    }

    @Override
    public Object invoke(Object value) {
        this.applyTypeInsets((dev.chrisbanes.insetter.InsetterApplyTypeDsl)value);
        return Unit.INSTANCE;
    }
}
