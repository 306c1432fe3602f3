/*
 * Builds a kotlin Pair from its two arguments, first then second.
 */
package kotlin.internal.obf;

import kotlin.Pair;

public final class TuplesKt {
    public static final <A, B> Pair<A, B> to(A that, B to) {
        return new Pair<>(that, to);
    }
}
