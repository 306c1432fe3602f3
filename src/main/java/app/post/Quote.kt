/*
 * Holds one own-quote row whose category ids are an Array, so equality, hash and text form are
 * written by hand over the array's contents.
 */
package app.post

import java.util.Date

/**
 * A row of `your_quotes`, a quote the user wrote. Deleted rows keep their id ([isDeleted]).
 */
class Quote(
    val id: Int,
    val text: String,
    val author: String,
    val categoryIds: Array<Int>,
    val inFavorite: Boolean,
    val date: Date,
    val isDeleted: Boolean
) {
    /**
     * Every field is compared, the ids element by element, so a soft-deleted row never equals its
     * live form.
     */
    override fun equals(other: Any?): Boolean =
        other is Quote && other.id == id && other.text == text && other.author == author &&
            other.categoryIds.contentEquals(categoryIds) && other.inFavorite == inFavorite &&
            other.date == date && other.isDeleted == isDeleted

    /**
     * Equal rows share an id, so this agrees with equals.
     */
    override fun hashCode(): Int = id

    override fun toString(): String =
        "Quote(id=$id, text=$text, author=$author, categoryIds=${categoryIds.contentToString()}, inFavorite=$inFavorite, date=$date, isDeleted=$isDeleted)"
}
