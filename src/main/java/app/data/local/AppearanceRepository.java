/*
 * Supplies the text appearance settings with its stored values: two fonts, the saved text
 * appearance record and a fixed palette of twenty color resources. Reads and writes go straight to
 * three preference stores. Color resource ids become ARGB ints through the held Context. getItems
 * ties the palette to the saved record by marking the entry whose color equals the record's text
 * color.
 */
package app.data.local;

import android.content.Context;

import com.norsavan.affirmations.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.data.api.ReminderConfig;
import app.data.model.TextAppearanceRecord;
import app.motivation.model.ColorItem;
import app.motivation.model.Font;
import app.prefs.FontPreferences;
import app.prefs.TextAppearancePrefs;
import app.prefs.TextStylePreferences;

import kotlin.collections.CollectionsKt;

public final class AppearanceRepository implements ReminderConfig {
    private final TextStylePreferences textAppearanceSharedPref;
    private final TextAppearancePrefs fontSharedPrefs;
    private final FontPreferences temporaryFontSharedPrefs;
    private final Context context;
    /**
     * Palette resource ids in display order. getItems keeps this order, so item 0 is white and
     * item 10 is black.
     */
    private final List<Integer> colorIds;

    public AppearanceRepository(
        TextStylePreferences textAppearanceSharedPref,
        TextAppearancePrefs fontSharedPrefs,
        FontPreferences temporaryFontSharedPrefs,
        Context context
    ) {
        this.textAppearanceSharedPref = textAppearanceSharedPref;
        this.fontSharedPrefs = fontSharedPrefs;
        this.temporaryFontSharedPrefs = temporaryFontSharedPrefs;
        this.context = context;
        this.colorIds = CollectionsKt.listOf(R.color.white,
            R.color.light_red,
            R.color.lumber,
            R.color.nyanza,
            R.color.aero_blue,
            R.color.water,
            R.color.lavender_blue2,
            R.color.classic_rose,
            R.color.pale_lavender,
            R.color.chinese_silver,
            R.color.black,
            R.color.black_bean,
            R.color.american_bronze,
            R.color.black_chocolate,
            R.color.dark_green,
            R.color.sacramento_state_green,
            R.color.cetacean_blue,
            R.color.dark_purple,
            R.color.chocolate_brown,
            R.color.dim_gray
        );
    }

    /**
     * Turns a color resource id into its ARGB int for the current configuration. ContextCompat
     * throws if the id is not a color resource.
     */
    private int resolveColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    @Override
    public Font getPrimaryItem() {
        return fontSharedPrefs.getFont();
    }

    @Override
    public int getCount() {
        // Returns the resolved white color int, not a size.
        return resolveColor(R.color.white);
    }

    @Override
    public TextAppearanceRecord getPreferredType() {
        return textAppearanceSharedPref.load();
    }

    @Override
    public Font getSecondaryItem() {
        return temporaryFontSharedPrefs.load();
    }

    @Override
    public List<ColorItem> getItems() {
        // The record is loaded from preferences once per call. The comparison is on resolved ints.
        // If the saved text color equals resolved white, the first item is marked. Two palette ids
        // that resolve to the same int would both be marked.
        int selected = getPreferredType().getTextColor();
        ArrayList<ColorItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colorIds, 10));
        for (Number colorId : colorIds) {
            int color = resolveColor(colorId.intValue());
            // marks the palette entry that matches the current text color
            items.add(new ColorItem(color, color == selected));
        }
        return items;
    }

    @Override
    public void setPreferredType(TextAppearanceRecord value) {
        textAppearanceSharedPref.save(value);
    }

    @Override
    public void setPrimaryItem(Font value) {
        // Writes to the FontPreferences store, which getSecondaryItem reads. getPrimaryItem reads
        // TextAppearancePrefs instead.
        temporaryFontSharedPrefs.save(value);
    }
}
