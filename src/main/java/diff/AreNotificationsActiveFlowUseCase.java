package diff;

import androidx.recyclerview.widget.DiffUtil;

import app.motivation.model.QuoteBackground;

/**
 * The background list's item callback (BackgroundListAdapter creates it under this name): a
 * background is the same item by its id and unchanged while all its fields are equal.
 */
public final class AreNotificationsActiveFlowUseCase extends DiffUtil.ItemCallback<QuoteBackground> {
    @Override
    public boolean areItemsTheSame(QuoteBackground oldItem, QuoteBackground newItem) {
        return oldItem.getBackgroundId() == newItem.getBackgroundId();
    }

    @Override
    public boolean areContentsTheSame(QuoteBackground oldItem, QuoteBackground newItem) {
        return oldItem.equals(newItem);
    }
}
