package ui.quotes.adapter;

import java.util.Objects;

import androidx.recyclerview.widget.h_2;

import app.motivation.model.SavedQuote;

/**
 * Item callback comparing saved quotes.
 */
public final class QuoteDiffCallback extends h_2.d_2<SavedQuote> {

    // Whole-object equality.
    @Override
    public boolean a(SavedQuote oldItem, SavedQuote newItem) {
        // Relies on SavedQuote's own equals. Two null items also count as equal here.
        return Objects.equals(oldItem, newItem);
    }

    // Same id.
    @Override
    public boolean b(SavedQuote oldItem, SavedQuote newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
