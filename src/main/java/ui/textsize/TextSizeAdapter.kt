/*
 * Shows a list of Int text sizes. A row is inflated through TextSizeItemBinding only when no view
 * is recycled, and its holder is kept in the view tag for reuse. Each row is then rebound with a
 * flag that marks the size equal to selectedSize.
 */
package ui.textsize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.TextSizeItemBinding
import com.norsavan.affirmations.R

class TextSizeAdapter(
    private val layoutInflater: LayoutInflater,
    context: Context
) : ArrayAdapter<Int>(context, R.layout.auto_complite_text_view_item_text_size) {

    /**
     * Stays -1 until setSelectedSize is called, so no row is flagged unless -1 is itself an item.
     */
    private var selectedSize: Int = -1

    fun setSelectedSize(size: Int) {
        this.selectedSize = size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: TextSizeViewHolder

        if (convertView == null) {
            val binding = TextSizeItemBinding.inflate(layoutInflater)
            holder = TextSizeViewHolder(binding)
            view = holder.itemView
            view.tag = holder
        } else {
            holder = convertView.tag as TextSizeViewHolder
            view = convertView
        }

        // The flag is true only on the row whose value equals selectedSize, e.g. the 18 row after
        // setSelectedSize(18).
        holder.bind(getItem(position)!!, getItem(position)!! == selectedSize)

        return view
    }
}
