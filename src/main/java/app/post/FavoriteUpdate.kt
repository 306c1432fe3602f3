package app.post

/**
 * Sets the favourite flag of one row of `your_quotes`.
 */
data class FavoriteUpdate(val id: Int, val isFavourite: Boolean)
