/*
 * Shows one saved quote in a list row and turns taps into callbacks. bind fills in the text, the
 * date and the heart icon. It then attaches click handlers that pass the bound quote through the
 * static dispatch helpers to the matching callback. The delete button's visibility comes from the
 * showDelete flag set at construction.
 */
package ui.quotes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.ListItemYourQuotesBinding;

import app.motivation.model.SavedQuote;

import kotlin.jvm.functions.Function1;

/**
 * ViewHolder for displaying a saved quote.
 */
public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    private final ListItemYourQuotesBinding binding;
    private final Function1<? super SavedQuote, kotlin.Unit> onClickListener;
    private final Function1<? super SavedQuote, kotlin.Unit> onShareListener;
    private final Function1<? super SavedQuote, kotlin.Unit> onFavouriteListener;
    private final Function1<? super SavedQuote, kotlin.Unit> onDeleteListener;
    private final boolean showDelete;

    public QuoteViewHolder(
            ListItemYourQuotesBinding binding,
            Function1<? super SavedQuote, kotlin.Unit> onClickListener,
            Function1<? super SavedQuote, kotlin.Unit> onShareListener,
            Function1<? super SavedQuote, kotlin.Unit> onFavouriteListener,
            Function1<? super SavedQuote, kotlin.Unit> onDeleteListener,
            boolean showDelete
    ) {
        // The binding's root is the item view that RecyclerView recycles, so this holder is
        // rebound to many quotes over time.
        super(binding.getRoot());
        this.binding = binding;
        this.onClickListener = onClickListener;
        this.onShareListener = onShareListener;
        this.onFavouriteListener = onFavouriteListener;
        this.onDeleteListener = onDeleteListener;
        this.showDelete = showDelete;
    }

    /**
     * Each dispatch helper hands its callback the quote captured at bind time, not anything read
     * from the clicked View.
     */
    private static void dispatchClick(QuoteViewHolder holder, SavedQuote yourQuote, View v) {
        holder.onClickListener.invoke(yourQuote);
    }

    private static void dispatchShare(QuoteViewHolder holder, SavedQuote yourQuote, View v) {
        holder.onShareListener.invoke(yourQuote);
    }

    private static void dispatchFavourite(QuoteViewHolder holder, SavedQuote yourQuote, View v) {
        holder.onFavouriteListener.invoke(yourQuote);
    }

    private static void dispatchDelete(QuoteViewHolder holder, SavedQuote yourQuote, View v) {
        holder.onDeleteListener.invoke(yourQuote);
    }

    private void updateFavouriteIcon(ListItemYourQuotesBinding binding, SavedQuote savedQuote) {
        // A favourite quote gets the filled heart and any other quote gets the outline. The icon
        // is set on every bind because a recycled button may still show the previous quote's icon.
        int favouriteIcon = savedQuote.isFavourite() ? R.drawable.ic_heart_filled : R.drawable.ic_heart;
        binding.buttonFavourite.setIconResource(favouriteIcon);
    }

    public final void bind(SavedQuote yourQuote) {
        ListItemYourQuotesBinding b = binding;

        b.textViewQuote.setText(yourQuote.getText());
        b.textViewDate.setText(yourQuote.getDate());

        // Handlers are replaced on every bind so that each lambda captures the current quote;
        // otherwise a recycled row would report the quote it showed before.
        b.getRoot().setOnClickListener(v -> dispatchClick(this, yourQuote, v));

        updateFavouriteIcon(b, yourQuote);

        b.buttonShare.setOnClickListener(v -> dispatchShare(this, yourQuote, v));
        b.buttonFavourite.setOnClickListener(v -> dispatchFavourite(this, yourQuote, v));

        b.buttonDelete.setVisibility(showDelete ? android.view.View.VISIBLE : android.view.View.GONE);
        b.buttonDelete.setOnClickListener(v -> dispatchDelete(this, yourQuote, v));
    }
}
