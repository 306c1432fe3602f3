/*
 * Shows Reminder rows in a RecyclerView, matching items through ReminderDiffCallback. Each row
 * holder is given two callbacks: one for the enable switch, called with the reminder and its new
 * state, and one for a tap on the row.
 */
package app.reminder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ReminderItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.motivation.model.Reminder;

public final class ReminderAdapter extends ListAdapter<Reminder, ReminderViewHolder> {

    private final Function2<Reminder, Boolean, Unit> onToggleListener;

    private final Function1<Reminder, Unit> onClickListener;

    private List<Reminder> reminders = new ArrayList<>();

    public ReminderAdapter(Function2<? super Reminder, ? super Boolean, Unit> onToggle, Function1<? super Reminder, Unit> onClick) {
        super(new ReminderDiffCallback());
        this.onToggleListener = (Function2<Reminder, Boolean, Unit>) onToggle;
        this.onClickListener = (Function1<Reminder, Unit>) onClick;
    }

    @Override
    public void submitList(List<Reminder> list) {
        // Keeps its own copy of the submitted reminders, with null taken as an empty list.
        reminders = new ArrayList<>();
        reminders.addAll(list != null ? list : CollectionsKt.emptyList());
        super.submitList(list);
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        // Reads the list held by ListAdapter, the same source that getItem uses.
        Reminder reminder = getCurrentList().get(position);
        holder.bind(reminder);
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReminderItemBinding binding = ReminderItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // Every holder shares the same toggle and click callbacks.
        return new ReminderViewHolder(binding, onToggleListener, onClickListener);
    }

}
