package collections;

/**
 * kotlin.jvm.internal.FunctionReferenceImpl under its short name; o is the bound receiver.
 */
public abstract class k_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected final Object o;

    public k_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.o = receiver;
    }
}
