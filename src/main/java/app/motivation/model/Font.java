/*
 * Holds one font choice: a required name, a weight from the nested FontWeight enum and a selection
 * flag. equals, hashCode and toString are built from all three fields. The name is fixed once
 * built, but the weight and the selection flag can change through their setters. Calling either
 * setter changes the hash, so a Font stored in a hash set or used as a map key should not be
 * changed while it is stored there.
 */
package app.motivation.model;

import kotlin.jvm.internal.Intrinsics;

public final class Font {
    private final String name;
    private FontWeight weight;
    /**
     * Starts from the constructor argument and is later changed only through setSelected. It takes
     * part in equals and hashCode.
     */
    private boolean selected;

    public Font(String name, FontWeight weight, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(weight, "weight");
        this.name = name;
        this.weight = weight;
        this.selected = selected;
    }

    public final String getName() {
        return this.name;
    }

    public final FontWeight getWeight() {
        return this.weight;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setWeight(FontWeight fontWeight) {
        // Rejects a null weight, matching the constructor, so getWeight and hashCode can always
        // dereference the field.
        Intrinsics.checkNotNullParameter(fontWeight, "<set-?>");
        this.weight = fontWeight;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Font)) {
            return false;
        }
        Font font = (Font) o;
        if (!Intrinsics.areEqual(this.name, font.name)) {
            return false;
        }
        if (this.weight != font.weight) {
            return false;
        }
        return this.selected == font.selected;
    }

    public int hashCode() {
        // Name hash times 31 plus the weight hash, times 31 again, then plus 1 if the font is
        // selected and 0 if not. Two fonts that differ only in selection therefore have hashes
        // exactly 1 apart.
        int result = ((this.name.hashCode() * 31) + this.weight.hashCode()) * 31;
        boolean selected = this.selected;
        return result + (selected ? 1 : 0);
    }

    public String toString() {
        return "Font(name=" + this.name + ", weight=" + this.weight + ", isSelected=" + this.selected + ")";
    }

    public enum FontWeight {
        /**
         * Each constant carries a numeric weight (400, 500 or 700) that getValue returns. Only the
         * constructor assigns it.
         */
        Regular(400),
        Medium(500),
        Bold(700);

        private int value;

        FontWeight(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
