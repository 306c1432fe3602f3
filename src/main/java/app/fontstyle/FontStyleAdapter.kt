/*
 * Supplies font-weight rows for a dropdown list. setItems replaces the contents and
 * setSelectedPosition records which row is marked. getView inflates or reuses a row and hands it
 * to FontViewHolder with flags for selected and last.
 */
package app.fontstyle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.FontItemBinding
import app.motivation.model.Font
import com.norsavan.affirmations.R

class FontStyleAdapter(
    private val layoutInflater: LayoutInflater,
    context: Context,
) : ArrayAdapter<Font.FontWeight>(
    context,
    R.layout.auto_complite_text_view_item_font,
) {
    /**
     * Zero-based index compared in getView; it is not checked against count, so a value outside
     * the list marks no row.
     */
    private var selectedPosition: Int = 0

    fun setItems(list: List<Font.FontWeight>) {
        clear()
        super.addAll(list.toList())
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var responseView: View
        lateinit var holder: FontViewHolder
        if (convertView == null) {
            val itemFontBinding = FontItemBinding.inflate(layoutInflater)
            holder = FontViewHolder(itemFontBinding)
            responseView = holder.itemView
            responseView.tag = holder
        } else {
            responseView = convertView
            holder = responseView.tag as FontViewHolder
        }
        val fontWeight = getItem(position)!!
        // position + 1 == count is true only for the final row, e.g. position 4 when count is 5.
        holder.bind(fontWeight, position == this.selectedPosition, position + 1 == count)
        return responseView
    }
}
