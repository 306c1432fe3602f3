/*
 * Draws one Quote row with its text and a favourite heart. It routes four kinds of tap (the row,
 * share, favourite and delete) to callbacks given at construction. Each callback receives the
 * quote bound at that moment. Whether the delete button shows is fixed per holder by showDelete,
 * not per quote.
 */
package app.quote;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.QuoteHistoryItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.Quote;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {

    private final QuoteHistoryItemBinding binding;

    private final Function1<Quote, Unit> onItemClickListener;

    private final Function1<Quote, Unit> onShareListener;

    private final Function1<Quote, Unit> onFavouriteListener;

    private final Function1<Quote, Unit> onDeleteListener;

    /**
     * Set once in the constructor, so every quote this holder binds gets the same delete-button
     * visibility.
     */
    private final boolean showDelete;

    public QuoteViewHolder(QuoteHistoryItemBinding binding,
                     Function1<? super Quote, Unit> onClickListener,
                     Function1<? super Quote, Unit> onShareListener,
                     Function1<? super Quote, Unit> onFavouriteListener,
                     Function1<? super Quote, Unit> onDeleteListener,
                     boolean showDelete) {
        super(binding.getRoot());

        this.binding = binding;
        this.onItemClickListener = (Function1<Quote, Unit>) onClickListener;
        this.onShareListener = (Function1<Quote, Unit>) onShareListener;
        this.onFavouriteListener = (Function1<Quote, Unit>) onFavouriteListener;
        this.onDeleteListener = (Function1<Quote, Unit>) onDeleteListener;
        this.showDelete = showDelete;
    }

    private static final void handleItemClick(QuoteViewHolder viewHolder, Quote quote, View view) {
        viewHolder.onItemClickListener.invoke(quote);
    }

    private static final void handleShare(QuoteViewHolder viewHolder, Quote quote, View view) {
        viewHolder.onShareListener.invoke(quote);
    }

    private static final void handleFavourite(QuoteViewHolder viewHolder, Quote quote, View view) {
        viewHolder.onFavouriteListener.invoke(quote);
    }

    private static final void handleDelete(QuoteViewHolder viewHolder, Quote quote, View view) {
        viewHolder.onDeleteListener.invoke(quote);
    }

    /**
     * A filled heart marks a quote whose isInFavorite is true; otherwise the outline heart is
     * shown. The icon is set on each bind, so a recycled row never keeps the previous quote's
     * state.
     */
    private final void updateFavouriteIcon(QuoteHistoryItemBinding binding, Quote quote) {
        int iconRes = quote.isInFavorite() ? R.drawable.ic_heart_filled : R.drawable.ic_heart;
        binding.buttonFavourite.setIconResource(iconRes);
    }

    public final void bind(Quote quote) {
        QuoteHistoryItemBinding binding = this.binding;
        TextView textView = binding.quoteText;

        textView.setText(quote.getText());

        // Set click listener for the root view (quote item)
        this.binding.getRoot().setOnClickListener(view -> QuoteViewHolder.handleItemClick(this, quote, view));

        updateFavouriteIcon(binding, quote);

        // Set click listeners for buttons
        this.binding.buttonShare.setOnClickListener(view -> QuoteViewHolder.handleShare(this, quote, view));

        this.binding.buttonFavourite.setOnClickListener(view -> QuoteViewHolder.handleFavourite(this, quote, view));

        // Show/hide delete button
        View deleteButton = this.binding.buttonDelete;
        // The listener below is attached either way; when the button is GONE it takes no space and
        // cannot be tapped.
        deleteButton.setVisibility(this.showDelete ? View.VISIBLE : View.GONE);

        // Set click listener for delete button
        this.binding.buttonDelete.setOnClickListener(view -> QuoteViewHolder.handleDelete(this, quote, view));
    }

}
