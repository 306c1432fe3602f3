package app.post

/**
 * The largest id in `your_quotes`, null when it is empty.
 */
data class MaxIdResult(val id: Int?)
