/*
 * Holds one reminder-time row and fills it from a NotificationTime. The formatted time goes into
 * one text view, and an AM or PM string resource, chosen by isAm, goes into the other.
 */
package timeofday;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReminderTimeSmallItemBinding;
import app.motivation.model.NotificationTime;

import com.norsavan.affirmations.R;


public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so bind can reach both text views after the root view is handed to the base holder.
     */
    private final ReminderTimeSmallItemBinding binding;

    public TimeSlotViewHolder(ReminderTimeSmallItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(NotificationTime model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ReminderTimeSmallItemBinding reminderTimeSmallItemBinding = this.binding;
        reminderTimeSmallItemBinding.textViewTime.setText(model.getFormattedTime());
        reminderTimeSmallItemBinding.textViewAmPm.setText(model.isAm() ? R.string.am : R.string.pm);
    }
}
