/*
 * Shows a list of NotificationTime values in a RecyclerView, one small reminder-time row each.
 * ListAdapter compares lists with NotificationTimeDiffCallback to decide which rows change. Each
 * inflated row gets a TimeSlotViewHolder, and each position's item is passed to that holder's
 * bind.
 */
package timeofday;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ReminderTimeSmallItemBinding;
import app.motivation.model.NotificationTime;


import pc.NotificationTimeDiffCallback;

public final class TimeSlotAdapter extends ListAdapter<NotificationTime, TimeSlotViewHolder> {
    public TimeSlotAdapter() {
        super(new NotificationTimeDiffCallback());
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind((NotificationTime) item);
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the row's layout params are resolved.
        ReminderTimeSmallItemBinding binding = ReminderTimeSmallItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new TimeSlotViewHolder(binding);
    }
}
