/*
 * Compares quotes by value: equals and toString read the arrays' contents, not their references,
 * which a data class would not do for array properties.
 */
package app.quotes.entity

/**
 * A row of the shipped `quotes` table. Category ids are stored as "11,53", names as
 * "Affirmations;Positivity".
 */
class QuoteEntity(
    val id: Int,
    val text: String?,
    val categoryIds: IntArray?,
    val categoryNames: Array<String>?
) {
    val ids: IntArray? get() = categoryIds
    val tags: Array<String>? get() = categoryNames

    override fun equals(other: Any?): Boolean =
        other is QuoteEntity && other.id == id && other.text == text &&
            other.categoryIds.contentEquals(categoryIds) && other.categoryNames.contentEquals(categoryNames)

    /**
     * Names are left out of the hash; equal quotes still hash alike, and null arrays count as 0.
     */
    override fun hashCode(): Int = (id * 31 + (text?.hashCode() ?: 0)) * 31 + categoryIds.contentHashCode()

    override fun toString(): String =
        "QuoteEntity(id=$id, text=$text, categoryIds=${categoryIds.contentToString()}, categoryNames=${categoryNames.contentToString()})"
}
