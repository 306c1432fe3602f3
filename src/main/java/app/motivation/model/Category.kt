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
) {
    /** Names the screens read: the image URL, its placeholder, and whether the user may edit it. */
    val originalImageUrl: String? get() = imageUrl
    val placeholder: Drawable? get() = fallbackImage
    val isEditable: Boolean get() = isUserCategory
}
