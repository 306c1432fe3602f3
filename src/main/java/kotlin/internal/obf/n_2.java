package kotlin.internal.obf;

/**
 * kotlin.Result under its short name: b = the raw value of a success (Result.success), o = the companion.
 */
public class n_2<T> extends Result<T> {
    public static final a_2 o = new a_2();

    protected n_2(Object value) {
        super(value);
    }

    public static Object b(Object value) {
        return value;
    }

    public static final class a_2 {
        a_2() {
        }
    }
}
