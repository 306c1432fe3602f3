/*
 * Gathers the text styling settings for a quote: a required downloadable typeface and Font, a
 * colour, a size, an auto-size flag, vertical and horizontal alignment ints, and a
 * universal-colour flag with its own colour. Every field except universalColor has a setter.
 * equals and hashCode use all nine fields, so any setter call changes them. The Font held here is
 * itself mutable, so changing its weight or selection also changes this object's hash.
 */
package app.motivation.model;

import kotlin.jvm.internal.Intrinsics;

public final class TextAppearance {
    private boolean autoSize;
    private DownloadableTypeface downloadableTypeface;
    private Font font;
    /**
     * Stored and compared as a plain int with no range check. Its value is separate from
     * universalColor.
     */
    private int hexColor;
    /**
     * Stored as a raw int that both equals and hashCode include. This class gives no meaning to
     * particular values.
     */
    private int horizontalAlignment;
    private int textSize;
    /**
     * A flag kept next to universalColor. No method here switches between the two colour fields
     * based on it.
     */
    private boolean useUniversalColor;
    /**
     * Has no setter, so it keeps its constructor value for the life of the object.
     */
    private int universalColor;
    private int verticalAlignment;

    public TextAppearance(DownloadableTypeface downloadableTypeface, Font font, int hexColor, int textSize, boolean autoSize, int verticalAlignment, int horizontalAlignment, boolean useUniversalColor, int universalColor) {
        // Only the two reference fields are checked. Every other parameter is a primitive and is
        // accepted as given.
        Intrinsics.checkNotNullParameter(downloadableTypeface, "downloadableTypeface");
        Intrinsics.checkNotNullParameter(font, "font");
        this.downloadableTypeface = downloadableTypeface;
        this.font = font;
        this.hexColor = hexColor;
        this.textSize = textSize;
        this.autoSize = autoSize;
        this.verticalAlignment = verticalAlignment;
        this.horizontalAlignment = horizontalAlignment;
        this.useUniversalColor = useUniversalColor;
        this.universalColor = universalColor;
    }

    public final boolean isAutoSize() {
        return this.autoSize;
    }

    public final DownloadableTypeface getDownloadableTypeface() {
        return this.downloadableTypeface;
    }

    public final Font getFont() {
        return this.font;
    }

    public final int getHexColor() {
        return this.hexColor;
    }

    public final int getHorizontalAlignment() {
        return this.horizontalAlignment;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextAppearance)) {
            return false;
        }
        TextAppearance textAppearance = (TextAppearance) o;
        if (!Intrinsics.areEqual(this.downloadableTypeface, textAppearance.downloadableTypeface)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, textAppearance.font)) {
            return false;
        }
        if (this.hexColor != textAppearance.hexColor) {
            return false;
        }
        if (this.textSize != textAppearance.textSize) {
            return false;
        }
        if (this.autoSize != textAppearance.autoSize) {
            return false;
        }
        if (this.verticalAlignment != textAppearance.verticalAlignment) {
            return false;
        }
        if (this.horizontalAlignment != textAppearance.horizontalAlignment) {
            return false;
        }
        if (this.useUniversalColor != textAppearance.useUniversalColor) {
            return false;
        }
        return this.universalColor == textAppearance.universalColor;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final int getUniversalColor() {
        return this.universalColor;
    }

    public final boolean isUseUniversalColor() {
        return this.useUniversalColor;
    }

    public int hashCode() {
        // Ints are added directly without hashing them first. For example, textSize 18 adds 18
        // before the next multiply by 31.
        int hashCode = ((((((this.downloadableTypeface.hashCode() * 31) + this.font.hashCode()) * 31) + this.hexColor) * 31) + this.textSize) * 31;
        boolean autoSize = this.autoSize;
        int lastFlagBit = 1;
        int result = ((((((hashCode + (autoSize ? 1 : 0)) * 31) + this.verticalAlignment) * 31) + this.horizontalAlignment) * 31);
        boolean useUniversalColor = this.useUniversalColor;
        // lastFlagBit stays 1 when useUniversalColor is true and becomes 0 when it is false.
        if (!useUniversalColor) {
            lastFlagBit = useUniversalColor ? 1 : 0;
        }
        // universalColor is added last as a raw int after the final multiply by 31.
        return ((result + lastFlagBit) * 31) + this.universalColor;
    }

    public final int getVerticalAlignment() {
        return this.verticalAlignment;
    }

    public final void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    public final void setDownloadableTypeface(DownloadableTypeface downloadableTypeface) {
        // Both reference setters reject null, so equals and hashCode can dereference the typeface
        // and font without a null check.
        Intrinsics.checkNotNullParameter(downloadableTypeface, "<set-?>");
        this.downloadableTypeface = downloadableTypeface;
    }

    public final void setFont(Font font) {
        Intrinsics.checkNotNullParameter(font, "<set-?>");
        this.font = font;
    }

    public final void setHexColor(int hexColor) {
        this.hexColor = hexColor;
    }

    public final void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public final void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public final void setUseUniversalColor(boolean useUniversalColor) {
        this.useUniversalColor = useUniversalColor;
    }

    public final void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public String toString() {
        return "TextAppearance(downloadableTypeface=" + this.downloadableTypeface + ", font=" + this.font + ", hexColor=" + this.hexColor + ", textSize=" + this.textSize + ", autoSize=" + this.autoSize + ", verticalAlignment=" + this.verticalAlignment + ", horizontalAlignment=" + this.horizontalAlignment + ", useUniversalColor=" + this.useUniversalColor + ", universalColor=" + this.universalColor + ")";
    }
}
