/*
 * Immutable settings entry offered as a MoreContentItem, holding an icon id, a non-null label and
 * a navigation id. Equality, hashing and toString all cover the three fields, so two entries built
 * from the same values are interchangeable.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItem implements MoreContentItem {
    private final int icon;
    private final String text;
    private final int navigationId;

    public SettingsItem(int icon, String text, int navigationId) {
        // Throws on a null label, which lets hashCode call text.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.icon = icon;
        this.text = text;
        this.navigationId = navigationId;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getNavigationId() {
        return this.navigationId;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsItem)) {
            return false;
        }
        SettingsItem settingsItem = (SettingsItem) other;
        if (this.icon != settingsItem.icon || !Intrinsics.areEqual(this.text, settingsItem.text) || this.navigationId != settingsItem.navigationId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the fields in declaration order with the multiplier 31; for icon 3 and
        // navigationId 5 this gives 31 * text.hashCode() + 2888, wrapping silently on int
        // overflow.
        return (((this.icon * 31) + this.text.hashCode()) * 31) + this.navigationId;
    }

    public String toString() {
        return "SettingsItem(icon=" + this.icon + ", text=" + this.text + ", navigationId=" + this.navigationId + ")";
    }
}
