/*
 * Persists six text appearance settings in their own private SharedPreferences file and rebuilds a
 * TextAppearanceRecord from them. Each field has a private read helper with a default and a save
 * helper that applies a one-key edit. load gathers all six reads, and save writes them back one
 * edit at a time.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.Gravity
import app.data.model.TextAppearanceRecord

class TextStylePreferences(context: Context) {
    /**
     * The file opens on first use. With LazyThreadSafetyMode.NONE, two threads touching it at once
     * for the first time may both initialize it.
     */
    private val sharedPref: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(KEY_FOR_TEXT_APPEARANCE, Context.MODE_PRIVATE)
    }

    private fun readAutoSize(): Boolean {
        return sharedPref.getBoolean(KEY_FOR_AUTO_SIZE, true)
    }

    private fun readHexColor(): Int {
        // The colour is kept as a packed ARGB int, so Color.WHITE is the default until a colour is
        // saved.
        return sharedPref.getInt(KEY_FOR_HEX_COLOR, Color.WHITE)
    }

    private fun readHorizontalAlignment(): Int {
        // Alignments are stored as raw Gravity flag ints and are returned as they are, without
        // checking that they are valid gravity values.
        return sharedPref.getInt(KEY_FOR_HORIZONTAL_ALIGNMENT, Gravity.CENTER_HORIZONTAL)
    }

    private fun readTextSize(): Int {
        // The default 24 is returned as a plain number; nothing here attaches a unit to it.
        return sharedPref.getInt(KEY_FOR_TEXT_SIZE, 24)
    }

    private fun readUseUniversalColor(): Boolean {
        return sharedPref.getBoolean(KEY_FOR_USE_UNIVERSAL_COLOR, false)
    }

    private fun readVerticalAlignment(): Int {
        return sharedPref.getInt(KEY_FOR_VERTICAL_ALIGNMENT, Gravity.CENTER_VERTICAL)
    }

    private fun saveAutoSize(value: Boolean) {
        sharedPref.edit()
            .putBoolean(KEY_FOR_AUTO_SIZE, value)
            .apply()
    }

    private fun saveHexColor(value: Int) {
        sharedPref.edit()
            .putInt(KEY_FOR_HEX_COLOR, value)
            .apply()
    }

    private fun saveHorizontalAlignment(value: Int) {
        sharedPref.edit()
            .putInt(KEY_FOR_HORIZONTAL_ALIGNMENT, value)
            .apply()
    }

    private fun saveTextSize(value: Int) {
        sharedPref.edit()
            .putInt(KEY_FOR_TEXT_SIZE, value)
            .apply()
    }

    private fun saveUseUniversalColor(value: Boolean) {
        sharedPref.edit()
            .putBoolean(KEY_FOR_USE_UNIVERSAL_COLOR, value)
            .apply()
    }

    private fun saveVerticalAlignment(value: Int) {
        sharedPref.edit()
            .putInt(KEY_FOR_VERTICAL_ALIGNMENT, value)
            .apply()
    }

    /**
     * With nothing saved yet, this yields white, size 24, auto size on, centred both ways and
     * universal colour off.
     */
    fun load(): TextAppearanceRecord {
        return TextAppearanceRecord(
            hexColor = readHexColor(),
            textSize = readTextSize(),
            autoSize = readAutoSize(),
            verticalAlignment = readVerticalAlignment(),
            horizontalAlignment = readHorizontalAlignment(),
            useUniversalColor = readUseUniversalColor()
        )
    }

    /**
     * Six separate apply calls run here, so a concurrent reader may see a mix of old and new
     * fields until the last one lands.
     */
    fun save(value: TextAppearanceRecord) {
        saveHexColor(value.hexColor)
        saveTextSize(value.textSize)
        saveAutoSize(value.autoSize)
        saveVerticalAlignment(value.verticalAlignment)
        saveHorizontalAlignment(value.horizontalAlignment)
        saveUseUniversalColor(value.useUniversalColor)
    }

    companion object {
        private const val KEY_FOR_AUTO_SIZE = "key_auto_size"
        private const val KEY_FOR_HEX_COLOR = "key_hex_color"
        private const val KEY_FOR_HORIZONTAL_ALIGNMENT = "key_horizontal_alignment"
        private const val KEY_FOR_TEXT_SIZE = "key_text_size"
        private const val KEY_FOR_USE_UNIVERSAL_COLOR = "key_use_universal_color"
        private const val KEY_FOR_VERTICAL_ALIGNMENT = "key_vertical_alignment"
        /**
         * This file name differs from the one used by FontPreferences, so the two classes never
         * overwrite each other's keys.
         */
        private const val KEY_FOR_TEXT_APPEARANCE = "txt_appr_prefs"
    }
}
