package collections;

/**
 * String.Companion as compiled Kotlin code sees it (kotlin.jvm.internal.StringCompanionObject):
 * one stateless instance.
 */
public final class StringCompanionObject {
    public static final StringCompanionObject INSTANCE = new StringCompanionObject();

    private StringCompanionObject() {
    }
}
