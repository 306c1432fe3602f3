package collections;

import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection under its short name: b = getOrCreateKotlinClass.
 */
public final class y_2 {
    private y_2() {
    }

    public static KClass b(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
