/*
 * Lists the user's quotes and routes row and button taps to four callbacks, each given the bound
 * YourQuote. allQuotes holds the full list and query the filter text, and matching combines the
 * two. setQuotes and the Filter both submit its result, so new data keeps the current filter and a
 * new filter applies to the latest data.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemYourQuotesBinding
import com.norsavan.affirmations.R
import model.YourQuote

/**
 * The user's own quotes: each row shows its date and text, opens the quote, shares, favourites or
 * deletes it. The list can be filtered by a text the quotes contain.
 */
class QuotesAdapter(
    private val onClick: (YourQuote) -> Unit,
    private val onShare: (YourQuote) -> Unit,
    private val onFavourite: (YourQuote) -> Unit,
    private val onDelete: (YourQuote) -> Unit,
) : ListAdapter<YourQuote, QuotesAdapter.ViewHolder>(Diff), Filterable {

    private var allQuotes: List<YourQuote> = emptyList()
    private var query: CharSequence = ""

    /** Keeps the whole list and shows the part that matches the current filter text. */
    fun setQuotes(quotes: List<YourQuote>) {
        allQuotes = quotes
        submitList(matching())
    }

    override fun getFilter(): Filter = object : Filter() {
        // Only forwards the constraint from the worker thread, with null turned into an empty
        // text; publishResults stores it and filters on the main thread.
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { values = constraint ?: "" }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            query = results.values as CharSequence
            submitList(matching())
        }
    }

    private fun matching(): List<YourQuote> {
        val text = query.trim()
        // Matches only the quote text, case-insensitively and after trimming: a filter of "  Calm"
        // keeps "stay calm", and a blank filter keeps every quote.
        return if (text.isEmpty()) allQuotes else allQuotes.filter { it.text.contains(text, ignoreCase = true) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemYourQuotesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ListItemYourQuotesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quote: YourQuote) {
            binding.textViewDate.text = quote.date
            binding.textViewQuote.text = quote.text
            // The icon follows isFavourite on each bind. A tap changes nothing here, so the heart
            // updates only when a list with the new flag is submitted.
            binding.buttonFavourite.setIconResource(if (quote.isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart)
            binding.root.setOnClickListener { onClick(quote) }
            binding.buttonShare.setOnClickListener { onShare(quote) }
            binding.buttonFavourite.setOnClickListener { onFavourite(quote) }
            // Visibility is set on every bind, so the delete button shows whatever state the
            // recycled view was left in.
            binding.buttonDelete.visibility = View.VISIBLE
            binding.buttonDelete.setOnClickListener { onDelete(quote) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<YourQuote>() {
        override fun areItemsTheSame(oldItem: YourQuote, newItem: YourQuote) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: YourQuote, newItem: YourQuote) = oldItem == newItem
    }
}
