/*
 * Reads the saved font choice from the private "tmp_text_appearance_prefs" file and builds a Font
 * from the stored family name and weight. The family name defaults to "DM Sans". Nothing in this
 * class writes these keys.
 */
package app.prefs

import android.content.Context
import app.motivation.model.Font
import app.motivation.model.Font.FontWeight

class TextAppearancePrefs(context: Context) {
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    private val fontFamilyName: String
        get() {
            return sharedPref.getString(KEY_FONT_FAMILY_NAME, "DM Sans")!!
        }

    private val fontWeight: FontWeight
        get() {
            // Only 400, 500 and 700 map to weights. Any other number, such as 600, falls back to
            // Medium, and so does a missing key, which reads as 500.
            return when (sharedPref.getInt(KEY_WEIGHT, 500)) {
                400 -> FontWeight.Regular
                500 -> FontWeight.Medium
                700 -> FontWeight.Bold
                else -> FontWeight.Medium
            }
        }

    val font: Font
        get() {
            return Font(fontFamilyName, fontWeight, true)
        }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "tmp_text_appearance_prefs"
        private const val KEY_FONT_FAMILY_NAME = "key_font_family_name"
        private const val KEY_WEIGHT = "key_weight"
    }
}
