/*
 * Immutable settings row offered as a MoreContentItem, holding an icon id, a non-null label and a
 * checked flag. Equals, hashCode and toString all cover the three fields, so rows with the same
 * values compare equal.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleableItem implements MoreContentItem {
    private final int icon;
    private final String text;
    private final boolean isChecked;

    public SettingsToggleableItem(int icon, String text, boolean isChecked) {
        // Throws on a null label, so hashCode can call text.hashCode() directly.
        Intrinsics.checkNotNullParameter(text, "text");
        this.icon = icon;
        this.text = text;
        this.isChecked = isChecked;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsToggleableItem)) {
            return false;
        }
        SettingsToggleableItem settingsToggleableItem = (SettingsToggleableItem) other;
        if (this.icon != settingsToggleableItem.icon || !Intrinsics.areEqual(this.text, settingsToggleableItem.text) || this.isChecked != settingsToggleableItem.isChecked) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Icon and label are mixed with the multiplier 31, then the flag adds 1 when checked and 0
        // when not; for icon 1 and checked this gives (31 + text.hashCode()) * 31 + 1.
        int result = ((this.icon * 31) + this.text.hashCode()) * 31;
        boolean checked = this.isChecked;
        int checkedHash = checked ? 1 : 0;
        if (checkedHash != 0) {
            checkedHash = 1;
        }
        return result + checkedHash;
    }

    public String toString() {
        return "SettingsToggleableItem(icon=" + this.icon + ", text=" + this.text + ", isChecked=" + this.isChecked + ")";
    }
}
