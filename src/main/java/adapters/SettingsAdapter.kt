/*
 * Maps each MoreContentItem to a view type and a view holder, and forwards taps and switch changes
 * to the three callbacks given at construction. getItemViewType picks the type from the item's
 * class and onCreateViewHolder builds the matching holder. onBindViewHolder then casts the item
 * back according to the holder's class, so these three methods must agree.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsFooterItemBinding
import app.binding.SettingsHeaderItemBinding
import app.binding.SettingsItemBinding
import app.binding.ToggleableSwitchItemBinding
import app.settings.MoreContentItem
import app.settings.SettingsItem
import app.settings.SettingsSpacer
import app.settings.SettingsToggleableItem
import app.settings.TextOption
import app.settings.adapter.CheckboxViewHolder
import app.settings.adapter.FooterViewHolder
import app.settings.adapter.ImageTextViewHolder
import app.settings.adapter.TextViewHolder

/**
 * The rows of the More screen, one view holder per item type: headers, rows that open a screen,
 * the show-dialog-swipes switch and, for the closing spacer, the footer with its
 * issue-receiving-reminders button.
 */
class SettingsAdapter(
    private val onSettingsItemClicked: (SettingsItem) -> Unit,
    private val onCheckedChanged: (Boolean) -> Unit,
    private val onFooterClicked: () -> Unit,
) : ListAdapter<MoreContentItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The checks run in order, and any item that is none of the first three types gets FOOTER.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is TextOption -> HEADER
            is SettingsItem -> ITEM
            is SettingsToggleableItem -> TOGGLE
            else -> FOOTER
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> TextViewHolder(SettingsHeaderItemBinding.inflate(inflater, parent, false))
            ITEM -> ImageTextViewHolder(SettingsItemBinding.inflate(inflater, parent, false), onSettingsItemClicked)
            TOGGLE -> CheckboxViewHolder(ToggleableSwitchItemBinding.inflate(inflater, parent, false), onCheckedChanged)
            else -> FooterViewHolder(SettingsFooterItemBinding.inflate(inflater, parent, false), onFooterClicked)
        }
    }

    /**
     * A footer binds no item data, only its click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> holder.bind(getItem(position) as TextOption)
            is ImageTextViewHolder -> holder.bind(getItem(position) as SettingsItem)
            is CheckboxViewHolder -> holder.bind(getItem(position) as SettingsToggleableItem)
            is FooterViewHolder -> holder.bindClickListener()
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<MoreContentItem>() {
        /**
         * Any two toggle items count as the same row, so a switch whose checked state changes is
         * rebound in place rather than removed and inserted. Other items match only when they are
         * equal, so an edited header is replaced as a new row.
         */
        override fun areItemsTheSame(oldItem: MoreContentItem, newItem: MoreContentItem): Boolean =
            oldItem == newItem || (oldItem is SettingsToggleableItem && newItem is SettingsToggleableItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: MoreContentItem, newItem: MoreContentItem): Boolean =
            oldItem == newItem
    }

    /**
     * These are the view type ids. Each must stay distinct, since getItemViewType and
     * onCreateViewHolder map them in both directions.
     */
    private companion object {
        const val HEADER = 0
        const val ITEM = 1
        const val TOGGLE = 2
        const val FOOTER = 3
    }
}
