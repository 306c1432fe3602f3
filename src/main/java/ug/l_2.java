package ug;

import kotlinx.coroutines.CancellableContinuation;

/**
 * kotlinx.coroutines.CancellableContinuation under its short name.
 */
public interface l_2<T> extends CancellableContinuation<T> {
}
