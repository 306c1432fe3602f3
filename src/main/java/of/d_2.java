package of;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The default-argument form of Insetter's InsetterDsl.type: each bit of mask marks an inset type left
 * out (false), then the block is applied to the chosen types.
 */
public final class d_2 {
    private d_2() {
    }

    public static void d(InsetterDsl dsl, boolean ime, boolean navigationBars, boolean statusBars,
            boolean systemGestures, boolean mandatorySystemGestures, boolean displayCutout,
            boolean captionBar, boolean tappableElement, Function1<? super InsetterApplyTypeDsl, Unit> f,
            int mask, Object marker) {
        dsl.type((mask & 1) == 0 && ime, (mask & 2) == 0 && navigationBars, (mask & 4) == 0 && statusBars,
                (mask & 8) == 0 && systemGestures, (mask & 16) == 0 && mandatorySystemGestures,
                (mask & 32) == 0 && displayCutout, (mask & 64) == 0 && captionBar,
                (mask & 128) == 0 && tappableElement, f);
    }
}
