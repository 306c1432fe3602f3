/*
 * RecyclerView holder for one font-weight row. bind writes the weight's name and shows or hides
 * the divider depending on whether the row is last, then recolors the row and toggles its check
 * mark for the selected state.
 */
package app.fontstyle;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.FontItemBinding;
import app.motivation.model.Font;
import app.ui.extensions.ContextKt;


public final class FontViewHolder extends RecyclerView.ViewHolder {
   private final FontItemBinding binding;

   public FontViewHolder(FontItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   /**
    * Selected rows use sea-foam green whatever the theme. Unselected rows use columbia blue in
    * dark mode and white otherwise, with the color resolved against the context's theme.
    */
   private final int resolveBackgroundColor(Context context, boolean isChecked) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      boolean darkMode = ContextKt.isDarkMode(context);
      int color;
      if (isChecked) {
         color = R.color.sea_foam_green;
      } else if (darkMode) {
         color = R.color.columbia_blue;
      } else {
         color = R.color.white;
      }

      return ResourcesCompat.getColor(resources, color, theme);
   }

   private final void updateCheckedState(boolean isChecked) {
      Context context = this.binding.getRoot().getContext();
      View root = this.binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      root.setBackgroundColor(this.resolveBackgroundColor(context, isChecked));
      View checkedView = this.binding.imageViewChecked;
      Intrinsics.checkNotNullExpressionValue(checkedView, "binding.imageViewChecked");
      // 0 is View.VISIBLE and 8 is View.GONE, so an unselected row's check mark takes up no layout
      // space.
      byte visibility;
      if (isChecked) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      checkedView.setVisibility(visibility);
   }

   public final void bind(Font.FontWeight font, boolean isChecked, boolean isLast) {
      Intrinsics.checkNotNullParameter(font, "font");
      this.binding.textViewFontName.setText(font.name());
      View divider = this.binding.divider;
      Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
      // 4 is View.INVISIBLE, so the last row's divider is hidden but still occupies its space.
      // Every other row shows it with 0 (View.VISIBLE).
      byte visibility;
      if (isLast) {
         visibility = 4;
      } else {
         visibility = 0;
      }

      divider.setVisibility(visibility);
      // Runs on every bind because a recycled holder still carries the background and check mark
      // of the row it showed before.
      this.updateCheckedState(isChecked);
   }
}
