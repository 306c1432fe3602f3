package app.resources2;

/**
 * Theme attribute ids that MaterialCheckBox2 reads, from the libraries' R classes.
 */
public final class AttrIds {
    public static final int checkboxStyle = androidx.appcompat.R.attr.checkboxStyle;
    public static final int colorControlActivated = androidx.appcompat.R.attr.colorControlActivated;
    public static final int colorOnSurface = com.google.android.material.R.attr.colorOnSurface;
    public static final int colorSurface = com.google.android.material.R.attr.colorSurface;

    private AttrIds() {
    }
}
