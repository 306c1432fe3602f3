package collections;

/**
 * Base of the hand-written function references (ClassName::method): kotlin.jvm.internal.FunctionReference.
 */
public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReference {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
