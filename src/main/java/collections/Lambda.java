package collections;

/**
 * Base of the hand-written Kotlin lambdas: kotlin.jvm.internal.Lambda, which holds the arity.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
