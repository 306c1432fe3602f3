package kotlin.internal.obf;

/**
 * The marker a lazy value holds until its initializer has run.
 */
final class UninitializedValue {
    static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
