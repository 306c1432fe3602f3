package kotlin.internal.obf;

import kotlin.Pair;

/**
 * kotlin.TuplesKt under its short name: a = to.
 */
public final class r_2 {
    private r_2() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
