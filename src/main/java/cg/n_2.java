package cg;

/**
 * kotlin.Result under its short name (the same as kotlin.internal.obf.n_2): b = the raw value of a
 * success, f = isFailure, g = isSuccess, d = exceptionOrNull, o = the companion.
 */
public class n_2<T> extends kotlin.internal.obf.n_2<T> {
    public n_2(Object value) {
        super(value);
    }

    public static Object b(Object value) {
        return value;
    }

    public static Throwable d(Object value) {
        return exceptionOrNull(value);
    }
}
