package app.data.api;

import java.util.List;

import app.motivation.model.ColorItem;
import app.motivation.model.Font;
import app.data.model.TextAppearanceRecord;

/**
 * Contract for text styling settings: a primary and a secondary Font, a preferred
 * TextAppearanceRecord, a ColorItem list and a count. Only the primary font and the preferred type
 * have setters here.
 */
public interface ReminderConfig {
    TextAppearanceRecord getPreferredType();


    int getCount();

    void setPrimaryItem(Font primaryFont);

    void setPreferredType(TextAppearanceRecord textAppearanceType);

    List<ColorItem> getItems();

    Font getSecondaryItem();

    Font getPrimaryItem();
}
