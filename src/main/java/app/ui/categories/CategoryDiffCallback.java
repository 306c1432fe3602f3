/*
 * Lets DiffUtil match categories across list updates: an equal categoryId marks the same row, and
 * Objects.equals on the whole object decides whether that row must be rebound.
 */
package app.ui.categories;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.motivation.model.QuoteCategory;

public final class CategoryDiffCallback extends DiffUtil.ItemCallback<QuoteCategory> {
    @Override
    public boolean areContentsTheSame(QuoteCategory oldItem, QuoteCategory newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(QuoteCategory oldItem, QuoteCategory newItem) {
        return oldItem.getCategoryId() == newItem.getCategoryId();
    }
}
