package app.quotes.entity

/**
 * A row of the shipped `categories` table.
 */
data class CategoryEntity(val id: Int, val name: String, val icon: String?)
