/*
 * Shows found quotes in a RecyclerView through ListAdapter, which diffs each submitted list off
 * the main thread against the previous one with Diff and rebinds only the rows whose text changed.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FoundQuoteItemBinding
import app.motivation.model.FoundQuote

/** The quotes a search found, their matches highlighted; a tap hands the quote to [onClick]. */
class QuotesAdapter(private val onClick: (FoundQuote) -> Unit) : ListAdapter<FoundQuote, QuotesAdapter.ViewHolder>(Diff) {

    /** Shows [quotes]; [onShown] runs once the list is applied. */
    fun submit(quotes: List<FoundQuote>, onShown: () -> Unit) = submitList(quotes, onShown)

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FoundQuoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quote = getItem(position)
        holder.binding.quoteText.text = quote.text
        // The listener is replaced on each bind, so a recycled row reports the quote it shows now.
        holder.binding.root.setOnClickListener { onClick(quote) }
    }

    class ViewHolder(val binding: FoundQuoteItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<FoundQuote>() {
        /**
         * Rows are matched by quoteId; a change in any field other than text does not rebind the
         * row.
         */
        override fun areItemsTheSame(oldItem: FoundQuote, newItem: FoundQuote) = oldItem.quoteId == newItem.quoteId
        override fun areContentsTheSame(oldItem: FoundQuote, newItem: FoundQuote) = oldItem.text == newItem.text
    }
}
