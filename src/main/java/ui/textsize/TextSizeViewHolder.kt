package ui.textsize

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextSizeItemBinding
import com.norsavan.affirmations.R

/**
 * Row view for one text size of the size list: the size as text, the selected one highlighted.
 */
class TextSizeViewHolder(private val binding: TextSizeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(size: Int, isSelected: Boolean) {
        binding.textViewTextSize.text = size.toString()
        val context = binding.root.context
        binding.root.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, if (isSelected) R.color.sea_foam_green else android.R.color.transparent, context.theme)
        )
    }
}
