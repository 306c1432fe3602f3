/*
 * Holds one inflated color row, fills it from a ColorItem, and forwards clicks on the row to a
 * shared callback.
 */
package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorItemBinding;
import app.motivation.model.ColorItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
   private final ColorItemBinding binding;
   private final Function1<ColorItem, Unit> onClickListener;

   public ColorViewHolder(ColorItemBinding binding, Function1<? super ColorItem, Unit> onClickListener) {
      super(binding.getRoot());
      this.binding = binding;
      this.onClickListener = (Function1<ColorItem, Unit>) onClickListener;
   }

   /**
    * Only the color captured at bind time is passed on; the clicked view is ignored.
    */
   private static void onRootClick(final ColorViewHolder holder, final ColorItem color, final View view) {
      holder.onClickListener.invoke(color);
   }

   public final void bind(final ColorItem color) {
      ColorItemBinding itemBinding = binding;
      itemBinding.squareView.setBackgroundColor(color.getColor());
      View imageViewSelection = itemBinding.imageViewSelection;
      boolean selected = color.isSelected();
      // 0 and 8 are View.VISIBLE and View.GONE, so the selection mark shows only for the selected
      // color and takes no layout space otherwise.
      byte visibility = 0;
      if (!selected) {
         visibility = 8;
      }

      imageViewSelection.setVisibility(visibility);
      // This is set again on every bind and replaces the previous listener, so a recycled holder
      // reports the color it shows now rather than an earlier one.
      binding.getRoot().setOnClickListener((view) -> {
        onRootClick(ColorViewHolder.this, color, view);
      });
   }
}
