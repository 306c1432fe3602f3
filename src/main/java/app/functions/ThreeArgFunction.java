/*
 * Kotlin Function of three arguments, whose invoke returns R.
 */
package app.functions;

import kotlin.Function;

public interface ThreeArgFunction<P1, P2, P3, R> extends Function<R> {

    R invoke(P1 first, P2 second, P3 third);
}
