package ui.fonts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.FontItemBinding
import app.motivation.model.DownloadableTypeface
import com.norsavan.affirmations.R

/**
 * The font list of the font editor: each row shows a family in its own typeface, checked when the
 * font is the selected one, and the last row hides its divider.
 */
class FontAdapter(
    private val layoutInflater: LayoutInflater,
    context: Context,
) : ArrayAdapter<DownloadableTypeface>(
    context,
    R.layout.auto_complite_text_view_item_font,
) {
    fun setItems(list: List<DownloadableTypeface>) {
        clear()
        super.addAll(list.toList())
    }

    /** Marks the font at [position] as the selected one and every other font as not selected. */
    fun setSelectedPosition(position: Int) {
        for (index in 0 until count) {
            getItem(index)?.font?.isSelected = index == position
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.tag as FontViewHolder?
            ?: FontViewHolder(FontItemBinding.inflate(layoutInflater)).also { it.itemView.tag = it }
        holder.bind(getItem(position)!!, position + 1 == count)
        return holder.itemView
    }
}
