package app.post

import java.util.Date

/**
 * The edited fields of a row of `your_quotes` (its id stays).
 */
class HistoryInsertParams(
    val id: Int,
    val text: String,
    val author: String,
    val categoryIds: Array<Int>,
    val date: Date
)
