package app.category;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.motivation.model.Category;

/**
 * Diff of the category lists: the same row when the id matches, unchanged when every field is equal.
 */
public final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
    @Override
    public boolean areContentsTheSame(Category oldItem, Category newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Category oldItem, Category newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
