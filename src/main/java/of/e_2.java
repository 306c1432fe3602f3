package of;

import android.view.View;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.InsetterDsl;
import dev.chrisbanes.insetter.InsetterDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Insetter's applyInsetter (dev.chrisbanes.insetter.InsetterDslKt): builds an Insetter from the block
 * and applies it to the view.
 */
public final class e_2 {
    private e_2() {
    }

    public static Insetter a(View view, Function1<? super InsetterDsl, Unit> block) {
        return InsetterDslKt.applyInsetter(view, block);
    }
}
