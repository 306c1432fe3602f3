/*
 * Asks for a trim only when both the current and the previous usage readings exceed 100, and
 * treats any state other than a usage value as above that limit.
 */
package app.cache

import memory.MemorySnapshot
import memory.ProcessState

class MemoryTrimPolicy(logger: CacheLogger?) : MemoryPolicy {
    override fun isTrimRequired(snapshot: MemorySnapshot): Boolean {
        // Anything other than a usage value counts as unbounded.
        val current = snapshot.current
        // With current 120 and previous 90 the result is false; with both at 120 it is true.
        if ((if (current is ProcessState.Usage) current.value else Int.MAX_VALUE) <= 100) return false
        val previous = snapshot.previous
        return (if (previous is ProcessState.Usage) previous.value else Int.MAX_VALUE) > 100
    }

    override fun isEnabled(): Boolean {
        return MemoryStatus.isAvailable(null)
    }

    companion object
}
