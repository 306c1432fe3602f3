/*
 * Matches reminders by id and rebinds a matched row only when equals reports a change; otherwise
 * the row is left as is.
 */
package app.reminder;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.motivation.model.Reminder;

public final class ReminderDiffCallback extends DiffUtil.ItemCallback<Reminder> {

    @Override
    public boolean areItemsTheSame(Reminder oldItem, Reminder newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Reminder oldItem, Reminder newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
