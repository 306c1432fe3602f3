package app.resources2;

/**
 * Style ids that MaterialCheckBox2 falls back on, from Material's R class.
 */
public final class StyleIds {
    public static final int checkBoxDefaultStyle = com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    private StyleIds() {
    }
}
