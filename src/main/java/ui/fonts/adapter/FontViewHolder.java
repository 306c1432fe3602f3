/*
 * RecyclerView row for one downloadable font. bind shows the font name in its own typeface, sets
 * the divider visibility from z, and applies the font's selected state as a background color and a
 * check mark.
 */
package ui.fonts.adapter;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FontItemBinding;
import app.motivation.model.DownloadableTypeface;
import app.ui.extensions.ContextKt;

import com.norsavan.affirmations.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {

  private final FontItemBinding binding;

  public FontViewHolder(FontItemBinding fontItemBinding) {
    super(fontItemBinding.getRoot());
    this.binding = fontItemBinding;
  }

  private final int resolveBackground(Context context, boolean z) {
    // Selected rows get sea foam green; unselected rows get columbia blue in dark mode and white
    // otherwise.
    return ResourcesCompat.getColor(context.getResources(), z ? R.color.sea_foam_green : ContextKt.isDarkMode(context) ? R.color.columbia_blue : R.color.white, context.getTheme());
  }

  private final void applyCheckedState(boolean z) {
    Context context = this.binding.getRoot().getContext();
    this.binding.getRoot().setBackgroundColor(resolveBackground(context, z));
    // 0 is VISIBLE and 8 is GONE, so an unselected row also gives up the check mark's space.
    this.binding.imageViewChecked.setVisibility(z ? 0 : 8);
  }

  public final void bind(DownloadableTypeface downloadableTypeface, boolean z) {
    this.binding.textViewFontName.setText(downloadableTypeface.getFontInfo().getName());
    this.binding.textViewFontName.setTypeface(downloadableTypeface.getTypeface());
    // 4 is INVISIBLE, so when z is true the divider is hidden but keeps its space.
    this.binding.divider.setVisibility(z ? 4 : 0);
    applyCheckedState(downloadableTypeface.getFontInfo().isSelected());
  }
}
