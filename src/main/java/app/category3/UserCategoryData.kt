/*
 * Holds one category's id, name, selection flag and optional icon.
 */
package app.category3

data class UserCategoryData(
    val categoryId: Int,
    val name: String,
    val isSelected: Boolean,
    val icon: String? = null
)
