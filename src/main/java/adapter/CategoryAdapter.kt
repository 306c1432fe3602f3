/*
 * Shows categories as rows with a name, an icon, a lock mark and a checked or unchecked mark, and
 * turns a row tap into one of three callbacks. allCategories keeps the full list and query holds
 * the current filter text, and matching derives the shown list from both. setCategories and the
 * Filter both resubmit that list, so either order of calls ends with the same filtered rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemViewCategoryBinding
import com.norsavan.affirmations.R
import app.motivation.model.QuoteCategory

/**
 * The categories an own quote can be filed under: a tap on a locked one reports it as locked, on
 * a selected one unselects it, on any other selects it. The list can be filtered by name.
 */
class CategoryAdapter(
    private val onSelected: (QuoteCategory) -> Unit,
    private val onUnselected: (QuoteCategory) -> Unit,
    private val onLocked: (QuoteCategory) -> Unit,
) : ListAdapter<QuoteCategory, CategoryAdapter.ViewHolder>(Diff), Filterable {

    private var allCategories: List<QuoteCategory> = emptyList()
    /**
     * Starts empty, so the first setCategories shows the whole list until a filter text arrives.
     */
    private var query: CharSequence = ""

    /** Keeps the whole list and shows the part that matches the current filter text. */
    fun setCategories(categories: List<QuoteCategory>) {
        allCategories = categories
        submitList(matching())
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs on the Filter's worker thread and only carries the constraint through, turning null
        // into an empty text; the real filtering happens in matching once the results are
        // published.
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { values = constraint ?: "" }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            query = results.values as CharSequence
            submitList(matching())
        }
    }

    private fun matching(): List<QuoteCategory> {
        val text = query.trim()
        // Trims before comparing, so " wor " becomes "wor" and keeps names such as "Work" or
        // "Self-worth" whatever their case; a blank text keeps every category.
        return if (text.isEmpty()) allCategories else allCategories.filter { it.name.contains(text, ignoreCase = true) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemViewCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ListItemViewCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: QuoteCategory) {
            binding.textViewName.text = category.name
            // Both branches set an image, so a recycled row never keeps the icon of the category
            // it showed before.
            if (category.defaultIcon != null) {
                binding.imageViewCategory.setImageDrawable(category.defaultIcon)
            } else {
                binding.imageViewCategory.setImageResource(R.drawable.ic_default_category_image)
            }
            binding.imageViewLocked.isVisible = category.isLocked
            binding.imageViewDots.isVisible = false
            binding.imageViewSelection.setImageResource(if (category.isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            // The listener reads the flags of the category bound here, so a tap acts on the shown
            // state until a new list is submitted and the row is bound again.
            binding.root.setOnClickListener {
                when {
                    category.isLocked -> onLocked(category)
                    category.isSelected -> onUnselected(category)
                    else -> onSelected(category)
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<QuoteCategory>() {
        override fun areItemsTheSame(oldItem: QuoteCategory, newItem: QuoteCategory) = oldItem.categoryId == newItem.categoryId
        override fun areContentsTheSame(oldItem: QuoteCategory, newItem: QuoteCategory) = oldItem == newItem
    }
}
