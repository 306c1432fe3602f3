/*
 * Keeps the full submitted quote list in allQuotes and the current filter text in query.
 * submitList stores the list, then hands ListAdapter only the matching quotes; the Filter's
 * publishResults updates query and resubmits from allQuotes. Matching is a case-insensitive
 * substring test on the quote text, using Locale.ROOT. DiffUtil diffs rows by quoteId and
 * Quote.equals, and each row is a QuoteViewHolder given all four callbacks and showDelete.
 */
package app.quote;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.binding.QuoteHistoryItemBinding;
import app.motivation.model.Quote;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list of quotes of the history and favourites screens: each row opens, shares, favourites or
 * (when [showDelete]) deletes its quote. The list can be filtered by a text the quotes contain.
 */
public class BaseQuoteAdapter extends ListAdapter<Quote, QuoteViewHolder> implements Filterable {
    /**
     * Rows are the same item when their quoteId matches, and their contents compare by equals, so
     * a changed flag rebinds the row in place rather than moving it.
     */
    private static final DiffUtil.ItemCallback<Quote> DIFF = new DiffUtil.ItemCallback<Quote>() {
        @Override
        public boolean areItemsTheSame(Quote oldItem, Quote newItem) {
            return oldItem.getQuoteId() == newItem.getQuoteId();
        }

        @Override
        public boolean areContentsTheSame(Quote oldItem, Quote newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final Function1<? super Quote, Unit> onClickListener;

    private final Function1<? super Quote, Unit> onShareListener;

    private final Function1<? super Quote, Unit> onFavouriteListener;

    private final Function1<? super Quote, Unit> onDeleteListener;

    private final boolean showDelete;

    /** Every quote submitted, before the filter. */
    private List<Quote> allQuotes = Collections.emptyList();

    /**
     * Starts empty, so a list submitted before any filtering is shown whole.
     */
    private CharSequence query = "";

    public BaseQuoteAdapter(Function1<? super Quote, Unit> onClickListener, Function1<? super Quote, Unit> onShareListener,
                            Function1<? super Quote, Unit> onFavouriteListener, Function1<? super Quote, Unit> onDeleteListener,
                            boolean showDelete) {
        super(DIFF);
        this.onClickListener = onClickListener;
        this.onShareListener = onShareListener;
        this.onFavouriteListener = onFavouriteListener;
        this.onDeleteListener = onDeleteListener;
        this.showDelete = showDelete;
    }

    /**
     * The Java callers' form of the constructor with Kotlin's default arguments: mask bit 16 stands
     * for showDelete left out, which then is true.
     */
    public BaseQuoteAdapter(Function1<? super Quote, Unit> onClickListener, Function1<? super Quote, Unit> onShareListener,
                            Function1<? super Quote, Unit> onFavouriteListener, Function1<? super Quote, Unit> onDeleteListener,
                            boolean showDelete, int mask, Object marker) {
        // For example, mask 16 with showDelete false gives true, while mask 0 keeps the passed
        // value; marker is not read.
        this(onClickListener, onShareListener, onFavouriteListener, onDeleteListener, (mask & 16) != 0 || showDelete);
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuoteHistoryItemBinding binding = QuoteHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuoteViewHolder(binding, onClickListener, onShareListener, onFavouriteListener, onDeleteListener, showDelete);
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Keeps the whole list and shows the part that matches the current filter text.
     */
    @Override
    public void submitList(List<Quote> list) {
        // Copies the list so later changes to the caller's list do not alter the unfiltered set;
        // null becomes an empty list.
        allQuotes = list == null ? Collections.<Quote>emptyList() : new ArrayList<>(list);
        super.submitList(matching(allQuotes, query));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // This step only passes the text on; the matching runs in publishResults over
                // allQuotes, and a null constraint clears the filter.
                results.values = constraint == null ? "" : constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                query = (CharSequence) results.values;
                // Calls ListAdapter's submitList directly, so allQuotes keeps the full list
                // instead of being replaced by the filtered one.
                BaseQuoteAdapter.super.submitList(matching(allQuotes, query));
            }
        };
    }

    private static List<Quote> matching(List<Quote> quotes, CharSequence query) {
        // Trims and lowercases the query, so "  Love " matches a quote containing "LOVE"; a blank
        // query returns a copy of all quotes.
        String text = query.toString().trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            return new ArrayList<>(quotes);
        }
        List<Quote> found = new ArrayList<>();
        for (Quote quote : quotes) {
            if (quote.getText().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(quote);
            }
        }
        return found;
    }
}
