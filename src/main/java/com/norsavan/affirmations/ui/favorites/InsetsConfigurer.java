/*
 * Insetter setup for the favourites toolbar, shared as a single stateless instance. applyInsets
 * passes fixed flags to the builder's defaults helper and hands it TypeInsetsConfigurer for the
 * nested type settings. invoke casts the generic argument to the insetter DSL and returns Unit.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import collections.Lambda;
import insets.InsetterBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InsetsConfigurer extends Lambda implements Function1 {

    public static final InsetsConfigurer INSTANCE = new InsetsConfigurer();

    InsetsConfigurer() {
        super(1);
    }

    public final void applyInsets(dev.chrisbanes.insetter.InsetterDsl $this$applyInsetter) {
        Intrinsics.checkNotNullParameter($this$applyInsetter, "$this$applyInsetter");
        InsetterBuilder.applyDefaults$default($this$applyInsetter, false, false, true, false, false,
            false, false, false, TypeInsetsConfigurer.INSTANCE, 251, null);
    }

    @Override
    public Object invoke(Object value) {
        this.applyInsets((dev.chrisbanes.insetter.InsetterDsl)value);
        return Unit.INSTANCE;
    }
}
