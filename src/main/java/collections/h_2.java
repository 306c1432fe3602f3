package collections;

import kotlin.Function;

/**
 * kotlin.jvm.internal.FunctionAdapter under its short name: c = getFunctionDelegate.
 */
public interface h_2 extends kotlin.jvm.internal.FunctionAdapter {
    Function<?> c();

    @Override
    default Function<?> getFunctionDelegate() {
        return c();
    }
}
