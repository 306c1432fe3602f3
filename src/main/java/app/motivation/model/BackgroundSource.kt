/*
 * Models where a background comes from: four fixed kinds that carry no image data, or an image
 * picked by drawable name, file path or drawable resource id.
 */
package app.motivation.model

import androidx.annotation.DrawableRes

sealed class BackgroundSource {

    object NoBackground: BackgroundSource()
    object BlankBackground: BackgroundSource()
    object SolidBackground : BackgroundSource()
    object TransparentBackground: BackgroundSource()

    data class BackgroundByName(val name: String): BackgroundSource() {
        override fun toString(): String = "DrawableNameImage(name=$name)"
    }
    data class BackgroundByPath(val path: String) : BackgroundSource() {
        override fun toString(): String = "DrawableByPath(path=$path)"
    }
    data class BackgroundByResource(@DrawableRes val resId: Int): BackgroundSource() {
        override fun toString(): String = "DrawableResImage(resId=$resId)"
    }

    /**
     * True for the four fixed kinds and for a name of exactly "bg_0". A path or resource id never
     * counts as default.
     */
    fun isDefault(): Boolean {
        return when(this) {
            is NoBackground, is BlankBackground,
            is SolidBackground, is TransparentBackground -> true

            is BackgroundByName -> this.name == "bg_0"
            else -> false
        }
    }

}
