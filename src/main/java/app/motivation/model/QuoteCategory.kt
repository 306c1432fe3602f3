/*
 * Holds one quote category for display with lock, ownership and selection flags; isSelected is the
 * only mutable field, and toString prints every field.
 */
package app.motivation.model

import android.graphics.drawable.Drawable

data class QuoteCategory(
    val categoryId: Int,
    val name: String,
    val isLocked: Boolean,
    val isUserCategory: Boolean,
    var isSelected: Boolean,
    val defaultIcon: Drawable?,
    val imageUrl: String? = null
) {
    override fun toString(): String =
        "YourQuoteCategory(categoryId=$categoryId, name=$name, isLocked=$isLocked, isUserCategory=$isUserCategory, isSelected=$isSelected, defaultIcon=$defaultIcon, imageUrl=$imageUrl)"
}
