/*
 * Insetter block for the settings toolbar. It selects one inset type and passes
 * InsetsTypeConfigurator as the block that configures how that type is applied. It holds no state,
 * so one shared instance is used.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ToolbarInsetsConfigurator extends Lambda implements Function1 {
    public static final ToolbarInsetsConfigurator INSTANCE = new ToolbarInsetsConfigurator();

    ToolbarInsetsConfigurator() {
        super(1);
    }

    public final void configure(InsetterDsl insetsBuilder) {
        Intrinsics.checkNotNullParameter(insetsBuilder, "$this$applyInsetter");
        // Only the status bar inset is applied
        insets.InsetterDsl.type$default(insetsBuilder, false, false, true, false, false, false, false, false, InsetsTypeConfigurator.INSTANCE, 251, null);
    }

    @Override
    public Object invoke(Object obj) {
        // Adapts the generic Function1 call; the argument must be an InsetterDsl.
        configure((InsetterDsl) obj);
        return Unit.INSTANCE;
    }
}
