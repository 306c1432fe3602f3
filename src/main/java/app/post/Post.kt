/*
 * Immutable post record; pinned defaults to false when omitted.
 */
package app.post

import java.util.Date

class Post(
    val id: Int,
    val text: String,
    val author: String,
    val categoriesIds: Array<Int>,
    val featured: Boolean,
    val date: Date,
    val pinned: Boolean = false
)
