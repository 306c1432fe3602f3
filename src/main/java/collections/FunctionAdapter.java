package collections;

/**
 * A SAM wrapper around a Kotlin function: kotlin.jvm.internal.FunctionAdapter.
 */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
