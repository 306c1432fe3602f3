@file:JvmName("ColorAttrs")

package app.ui.extensions

import android.content.Context
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/**
 * The colour a theme attribute of this context resolves to (MaterialColors does the lookup; it
 * throws if the theme does not set the attribute).
 */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int =
    MaterialColors.getColor(this, attr, javaClass.simpleName)
