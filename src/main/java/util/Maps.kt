package util

import java.util.Collections

/**
 * A read-only copy of this map that keeps its iteration order; later changes to this map do not
 * reach the copy.
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(this))
