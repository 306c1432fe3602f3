package collections;

import java.io.Serializable;

/**
 * Base of the hand-written Kotlin lambdas (kotlin.jvm.internal.Lambda): holds the arity. The
 * lambda's own FunctionN interface, declared by each subclass with its own type arguments, does the
 * work.
 */
public abstract class Lambda<R> implements Serializable {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
