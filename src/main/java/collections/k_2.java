package collections;

import java.io.Serializable;

/**
 * Base of the hand-written bound function references (kotlin.jvm.internal.FunctionReferenceImpl):
 * holds the arity and, as o, the receiver the referenced method is called on. The reference's own
 * FunctionN interface, declared by each subclass, does the work.
 */
public abstract class k_2 implements Serializable {
    protected final Object o;
    private final int arity;
    private final Class owner;
    private final String name;
    private final String signature;

    public k_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.o = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    public int getArity() {
        return arity;
    }

    /** Two references are equal when they name the same method on the same receiver. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof k_2)) {
            return false;
        }
        k_2 that = (k_2) other;
        return o == that.o && owner.equals(that.owner) && name.equals(that.name) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }
}
