package categorylist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import app.binding.ListItemViewCategoryBinding
import app.category.CategoryDiffCallback
import app.motivation.model.Category
import app.ui.category.CategoryViewHolder

/**
 * The categories screen's list: every category with its lock and selection marks, and the
 * edit/delete menu on the user's own ones. [getFilter] narrows the shown rows to the names that
 * hold the query; [submitList] sets the full list the filter works on.
 */
class CategoriesAdapter(
    private val onClick: (Category) -> Unit,
    private val onEdit: (Category) -> Unit,
    private val onDelete: (Category) -> Unit,
) : ListAdapter<Category, CategoryViewHolder>(CategoryDiffCallback()), Filterable {

    /** The last subscription state the screen saw; null before the first one. */
    var lastFlowValue: Boolean? = null

    private var allCategories: List<Category> = emptyList()

    override fun submitList(list: List<Category>?) {
        allCategories = list.orEmpty()
        super.submitList(list?.toList())
    }

    private fun showFiltered(list: List<Category>) = super.submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            ListItemViewCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick, onEdit, onDelete, false
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(getItem(position))

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val found = allCategories.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            showFiltered(results.values as List<Category>)
        }
    }
}
