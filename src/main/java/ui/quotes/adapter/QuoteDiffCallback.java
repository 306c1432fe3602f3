/*
 * Lets a list differ match SavedQuote items across two lists: equal ids mark the same item, and
 * that item is redrawn only when Objects.equals reports that the objects differ.
 */
package ui.quotes.adapter;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import app.motivation.model.SavedQuote;

/**
 * Item callback comparing saved quotes.
 */
public final class QuoteDiffCallback extends DiffUtil.ItemCallback<SavedQuote> {

    // Whole-object equality.
    @Override
    public boolean areContentsTheSame(SavedQuote oldItem, SavedQuote newItem) {
        return Objects.equals(oldItem, newItem);
    }

    // Same id.
    @Override
    public boolean areItemsTheSame(SavedQuote oldItem, SavedQuote newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
