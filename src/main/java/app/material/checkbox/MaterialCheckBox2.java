/*
 * A checkbox that reads its own styled attributes when constructed. An explicit button tint from
 * XML is applied at once, and a useMaterialThemeColors flag is stored. If the flag is set and no
 * tint is present when the view is attached to a window, a tint list built from three theme colors
 * is applied. That tint list is built once per instance, cached in materialThemeTintList and
 * reused on later calls.
 */
package app.material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.internal.ThemeEnforcement;

import app.material.color.MaterialColorHelper;
import app.material.resources.TypedArrayColors;
import app.material.theme.ThemeOverlayWrapper;
import app.resources2.AttrIds;
import app.resources2.StyleIds;
import app.resources2.StyleableIds;

public class MaterialCheckBox2 extends AppCompatCheckBox {
   /**
    * Used twice: to wrap the context before super, and as the fallback style when attributes are
    * read.
    */
   private static final int defaultStyleRes;
   private static final int[][] checkedStateSets;
   private ColorStateList materialThemeTintList;
   private boolean useMaterialThemeColors;

   public MaterialCheckBox2(@NonNull Context context, AttributeSet attrs) {
      this(context, attrs, AttrIds.checkboxStyle);
   }

   public MaterialCheckBox2(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
      // The context is wrapped before super runs, so the view is built with that theme. The next
      // line reads it back from the view, so later attribute and color lookups use the wrapped
      // context rather than the caller's.
      super(ThemeOverlayWrapper.wrap(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);
      context = this.getContext();
      // Values come from the layout, then defStyleAttr, then defaultStyleRes. The array is
      // recycled only after both reads below.
      TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, StyleableIds.materialCheckBox, defStyleAttr, defaultStyleRes, new int[0]);
      int buttonTintIndex = StyleableIds.materialCheckBoxButtonTint;
      // Only acts when the attribute is present in the layout or style; otherwise nothing is
      // passed to setButtonTintList here.
      if (attributes.hasValue(buttonTintIndex)) {
         androidx.core.widget.CompoundButtonCompat.setButtonTintList(this, TypedArrayColors.getColorStateList(context, attributes, buttonTintIndex));
      }

      // Defaults to false when absent. It is only stored here; onAttachedToWindow acts on it.
      this.useMaterialThemeColors = attributes.getBoolean(StyleableIds.materialCheckBoxUseMaterialThemeColors, false);
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // The first call builds the list and later calls return the cached one, so the three colors
      // are read only once.
      if (this.materialThemeTintList == null) {
         int activatedColor = MaterialColorHelper.getColor(this, AttrIds.colorControlActivated);
         int onSurfaceColor = MaterialColorHelper.getColor(this, AttrIds.colorOnSurface);
         int surfaceColor = MaterialColorHelper.getColor(this, AttrIds.colorSurface);
         int[][] states = checkedStateSets;
         int[] colors = new int[states.length];
         // Each state's color is layered over the surface color with its own alpha
         colors[0] = MaterialColorHelper.layer(surfaceColor, activatedColor, 1.0F);
         // Every entry blends a theme color over the surface color. The last two entries both use
         // onSurface at 0.38, so those two state sets share a color.
         colors[1] = MaterialColorHelper.layer(surfaceColor, onSurfaceColor, 0.54F);
         colors[2] = MaterialColorHelper.layer(surfaceColor, onSurfaceColor, 0.38F);
         colors[3] = MaterialColorHelper.layer(surfaceColor, onSurfaceColor, 0.38F);
         // Each entry of colors matches the row of checkedStateSets at the same index, so
         // reordering either array changes which state gets which color.
         this.materialThemeTintList = new ColorStateList(states, colors);
      }

      return this.materialThemeTintList;
   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Reapplies theme colors only when the flag from XML is set and getButtonTintList(this) returns null, so
      // a non-null value there is left as it is.
      if (this.useMaterialThemeColors && androidx.core.widget.CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   /**
    * Passing false passes null to setButtonTintList rather than restoring an earlier value.
    */
   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      // The flag is stored even when it is false, so a later onAttachedToWindow will not apply
      // theme colors again.
      this.useMaterialThemeColors = useMaterialThemeColors;
      ColorStateList tintList;
      if (useMaterialThemeColors) {
         tintList = this.getMaterialThemeColorsTintList();
      } else {
         tintList = null;
      }

      androidx.core.widget.CompoundButtonCompat.setButtonTintList(this, tintList);
   }

   static {
      defaultStyleRes = StyleIds.checkBoxDefaultStyle;
      // Each row holds the same two state ids, either as given or negated, which gives four
      // combinations. Their order must match colors[0] to colors[3] in
      // getMaterialThemeColorsTintList.
      checkedStateSets = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   }
}
