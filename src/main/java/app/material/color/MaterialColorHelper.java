package app.material.color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colours for MaterialCheckBox2, handed on to Material's MaterialColors.
 */
public final class MaterialColorHelper {
    private MaterialColorHelper() {
    }

    /** The colour that the view's theme gives the attribute. */
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** The overlay colour, at the given opacity, laid over the background colour. */
    public static int layer(int background, int overlay, float alpha) {
        return MaterialColors.layer(background, overlay, alpha);
    }
}
