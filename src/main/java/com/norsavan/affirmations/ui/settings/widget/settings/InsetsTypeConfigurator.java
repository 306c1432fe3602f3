/*
 * Configures one inset type inside the Insetter DSL by calling padding with false on the type
 * builder. ToolbarInsetsConfigurator passes the shared instance as the block for the type it
 * selects.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsTypeConfigurator extends Lambda implements Function1 {
    /**
     * Holds no state, so a single shared instance serves every call.
     */
    public static final InsetsTypeConfigurator INSTANCE = new InsetsTypeConfigurator();

    InsetsTypeConfigurator() {
        super(1);
    }

    public final void configure(InsetterApplyTypeDsl insetsTypeBuilder) {
        Intrinsics.checkNotNullParameter(insetsTypeBuilder, "$this$type");
        insetsTypeBuilder.padding(false);
    }

    @Override
    public Object invoke(Object obj) {
        // Adapts the generic Function1 call; an argument of another type fails the cast.
        configure((InsetterApplyTypeDsl) obj);
        return Unit.INSTANCE;
    }
}
