/*
 * Stores a font choice as a family name and a numeric weight in a private SharedPreferences file,
 * and rebuilds a Font from them. load falls back to defaults for any value never saved, while save
 * writes the name and weight as two separate edits.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.motivation.model.Font
import app.motivation.model.Font.FontWeight

class FontPreferences(context: Context) {
    private val sharedPref: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(KEY_FOR_TEXT_APPEARANCE, Context.MODE_PRIVATE)
    }

    private fun readFontFamily(): String {
        // When the key is absent the default family is returned, so a fresh install yields "DM
        // Sans".
        return sharedPref.getString(KEY_FOR_FONT_FAMILY_NAME, "DM Sans")!!
    }

    private fun readWeight(): FontWeight {
        // Only 400, 500 and 700 map to a weight. Any other stored number, such as 600, falls back
        // to Medium, the same as the default 500.
        return when (sharedPref.getInt(KEY_FOR_WEIGHT, 500)) {
            400 -> FontWeight.Regular
            500 -> FontWeight.Medium
            700 -> FontWeight.Bold

            else -> FontWeight.Medium
        }
    }

    private fun saveFontFamily(value: String) {
        sharedPref.edit().putString(KEY_FOR_FONT_FAMILY_NAME, value).apply()
    }

    private fun saveWeight(value: FontWeight) {
        sharedPref.edit().putInt(KEY_FOR_WEIGHT, value.value).apply()
    }

    fun load(): Font {
        return Font(
            readFontFamily(),
            readWeight(),
            true
        )
    }

    fun save(value: Font) {
        saveFontFamily(value.name)
        // Each helper applies its own edit, so another thread can briefly see the new family with
        // the old weight.
        saveWeight(value.weight)
    }

    companion object {
        private const val KEY_FOR_FONT_FAMILY_NAME = "key_font_family_name"
        private const val KEY_FOR_WEIGHT = "key_weight"
        private const val KEY_FOR_TEXT_APPEARANCE = "tmp_text_appearance_prefs"
    }
}
