package request

import util.toImmutableMap

/**
 * Metadata values keyed by their [Class].
 */
class Tags private constructor(
    tags: Map<Class<*>, Any>,
) {

    /** The tags stored in this instance. */
    val tags: Map<Class<*>, Any> = tags

    /**
     * Instances are equal when their class-to-value maps are equal, not by identity.
     */
    override fun equals(other: Any?) = this === other ||
        other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        /**
         * Shares one empty map rather than copying through of().
         */
        @JvmField
        val EMPTY = Tags(emptyMap())

        /** Construct a [Tags] instance containing [tags]. */
        fun of(tags: Map<Class<*>, Any>): Tags = Tags(tags.toImmutableMap())
    }
}
