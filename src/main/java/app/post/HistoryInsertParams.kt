package app.post

import java.util.Date

/**
 * A new row of `your_quotes`: not favourite, not deleted.
 */
class HistoryInsertParams(
    val id: Int,
    val text: String,
    val author: String,
    val categoryIds: Array<Int>,
    val date: Date
)
