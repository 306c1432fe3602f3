/*
 * Tells ListAdapter how to diff ColorItem lists: rows are matched by color, and a matched row is
 * rebound only when its selection flag changed.
 */
package app.colorpicker;

import androidx.recyclerview.widget.DiffUtil;

import app.motivation.model.ColorItem;

public final class ColorDiffCallback extends DiffUtil.ItemCallback<ColorItem> {
    @Override
    public boolean areContentsTheSame(ColorItem oldItem, ColorItem newItem) {
        return oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public boolean areItemsTheSame(ColorItem oldItem, ColorItem newItem) {
        // Two entries with the same color count as one item to the diff.
        return oldItem.getColor() == newItem.getColor();
    }
}
