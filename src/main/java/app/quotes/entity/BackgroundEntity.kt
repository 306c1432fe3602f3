package app.quotes.entity

/**
 * A row of `quote_background`: built-in backgrounds name a drawable (name = path = "bg_8"), ones
 * the user uploads (ids from 201) hold a file path.
 */
data class BackgroundEntity(val id: Int, val name: String?, val path: String?)
