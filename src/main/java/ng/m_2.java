package ng;

/**
 * kotlin.jvm.internal.Intrinsics under its short names (as collections.m_2): a = areEqual,
 * s = throwUninitializedPropertyAccessException, o = throwJavaNpe.
 */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void s(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void o() {
        kotlin.jvm.internal.Intrinsics.throwJavaNpe();
    }
}
