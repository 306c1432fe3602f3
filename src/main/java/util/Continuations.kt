package util

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the value unless it is no longer active (already resumed or
 * cancelled), so a late second result is dropped instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}
