package request

import util.toImmutableMap

/**
 * A collection of keyed entries, each with an optional memory cache key.
 */
class Parameters private constructor(
    private val entries: Map<String, Entry>
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /**
     * Returns true if there are no entries.
     */
    fun isEmpty() = entries.isEmpty()

    /**
     * A map representation of this instance where the value is the entry's [Entry.getMemoryCacheKey].
     * Entries whose [Entry.getMemoryCacheKey] is null are left out.
     */
    internal fun asMap(): Map<String, String> {
        if (isEmpty()) return emptyMap() // Shortcut to avoid allocating unnecessarily.
        // Insertion order follows the iteration order of entries, and keys with a null memory
        // cache key are skipped.
        val map = LinkedHashMap<String, String>()
        for ((key, entry) in entries) {
            val memoryCacheKey = entry.getMemoryCacheKey()
            if (memoryCacheKey != null) {
                map[key] = memoryCacheKey
            }
        }

        return map
    }

    override fun iterator(): Iterator<Pair<String, Entry>> {
        // Pairs are copied into a new list, so iterating never changes entries.
        return entries.map { it.toPair() }.iterator()
    }

    /** Create a new [Parameters.Builder] initialized with the values from this instance. */
    fun toBuilder(): Builder = Builder(this)

    /**
     * As a data class, equality and hash cover both value and memoryCacheKey.
     */
    data class Entry(
        private val value: Any?,
        private val memoryCacheKey: String? = null
    ) {
        /** Returns the memory cache key of this entry, or null if it has none. */
        fun getMemoryCacheKey(): String? = memoryCacheKey
    }

    /** A builder for [Parameters]. */
    class Builder {

        private val entries: MutableMap<String, Entry>

        internal constructor(p: Parameters) {
            // The builder works on its own copy, so its changes never alter the source instance.
            entries = p.entries.toMutableMap()
        }

        /** Return a new [Parameters] with this builder's values. */
        fun build(): Parameters {
            return Parameters(entries.toImmutableMap())
        }
    }

    /**
     * Equality compares entries by content, so separately built instances with equal entries are
     * equal.
     */
    override fun equals(other: Any?) = this === other ||
        other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    override fun toString() = "Parameters(entries=$entries)"

    companion object {
        /**
         * One shared empty instance with no entries.
         */
        @JvmField val EMPTY = Parameters()
    }
}
