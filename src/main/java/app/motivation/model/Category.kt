package app.motivation.model

import android.graphics.drawable.Drawable

/**
 * A category as the lists show it. [hasQuotes] is set for user categories that own quotes.
 */
data class Category(
    val id: Int,
    val name: String,
    val isLocked: Boolean,
    var isSelected: Boolean,
    val fallbackImage: Drawable?,
    val imageUrl: String?,
    val isUserCategory: Boolean,
    val hasQuotes: Boolean
)
