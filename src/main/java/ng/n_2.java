package ng;

/**
 * kotlin.jvm.internal.Lambda under its short name; subclasses pass their arity.
 */
public abstract class n_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public n_2(int arity) {
        super(arity);
    }
}
