package pc

import androidx.recyclerview.widget.DiffUtil
import app.motivation.model.NotificationTime

/** Rows of notification times: the same row when the time reads the same, unchanged when equal. */
class NotificationTimeDiffCallback : DiffUtil.ItemCallback<NotificationTime>() {
    override fun areItemsTheSame(oldItem: NotificationTime, newItem: NotificationTime): Boolean =
        oldItem.formattedTime == newItem.formattedTime && oldItem.isAm == newItem.isAm

    override fun areContentsTheSame(oldItem: NotificationTime, newItem: NotificationTime): Boolean =
        oldItem == newItem
}
