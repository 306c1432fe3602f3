package insets;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

/**
 * The default-argument form of Insetter's InsetterApplyTypeDsl.padding(animated): the chosen insets
 * become padding on every side; bit 1 of mask leaves animated at its default, false.
 */
public final class InsetsTypeScope {
    private InsetsTypeScope() {
    }

    public static void apply$default(InsetterApplyTypeDsl dsl, boolean animated, int mask, Object marker) {
        dsl.padding((mask & 1) == 0 && animated);
    }
}
