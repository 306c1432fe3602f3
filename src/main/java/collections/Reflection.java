package collections;

import kotlin.reflect.KClass;

/**
 * KClass lookup of kotlin.jvm.internal.Reflection; b is the short name of getOrCreateKotlinClass.
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass b(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}
