/*
 * Draws one Reminder row: the time window with AM/PM labels, the chosen weekdays, the name, the
 * frequency and an enable switch. bind fills every view and then attaches listeners that call the
 * constructor's callbacks with the reminder just bound. The switch listener is removed before the
 * checked state is restored and attached again after.
 */
package app.reminder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavan.affirmations.R;

import app.binding.ReminderItemBinding;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.motivation.model.Reminder;
import app.motivation.model.Weekday;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {

    private final ReminderItemBinding binding;

    private final Function2<Reminder, Boolean, Unit> onToggleListener;

    private final Function1<Reminder, Unit> onClickListener;

    public ReminderViewHolder(ReminderItemBinding binding,
                        Function2<? super Reminder, ? super Boolean, Unit> onToggle,
                        Function1<? super Reminder, Unit> onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onToggleListener = (Function2<Reminder, Boolean, Unit>) onToggle;
        this.onClickListener = (Function1<Reminder, Unit>) onClick;
    }

    private static final void handleClick(ReminderViewHolder viewHolder, Reminder reminder, View view) {
        viewHolder.onClickListener.invoke(reminder);
    }

    private static final void handleToggle(ReminderViewHolder viewHolder, Reminder reminder, CompoundButton button, boolean checked) {
        viewHolder.onToggleListener.invoke(reminder, checked);
    }

    private final String formatTimeRange(Reminder reminder, Context context) {
        String startText = reminder.getStartTime().getFormattedTime();
        String endText = reminder.getEndTime().getFormattedTime();

        String startTimeDayPart = reminder.getStartTime().isAm()
                ? context.getString(R.string.am)
                : context.getString(R.string.pm);

        String endTimeDayPart = reminder.getEndTime().isAm()
                ? context.getString(R.string.am)
                : context.getString(R.string.pm);

        // The four arguments go into the notification_time string in this order: start time, its
        // day part, end time, its day part.
        String notificationTimeText = context.getString(R.string.notification_time, startText, startTimeDayPart, endText, endTimeDayPart);
        return notificationTimeText;
    }

    private final String formatDays(Reminder reminder, Context context) {
        Set<Weekday> days = reminder.getSelectedDays();

        // Fewer than seven days are listed one by one, a full week gets a single label
        String notificationDaysText = days.size() < 7 ?
                CollectionsKt.joinToString(days, ", ", "", "", -1, "...", ReminderViewHolder.DayAbbreviator.INSTANCE) :
                context.getString(R.string.every_weekday);
        return notificationDaysText;
    }

    public final void bind(Reminder reminder) {
        ReminderItemBinding binding = this.binding;
        Context context = binding.getRoot().getContext();
        TextView timeText = binding.timeText;
        timeText.setText(formatTimeRange(reminder, context));
        binding.scheduleText.setText(formatDays(reminder, context));
        binding.nameText.setText(reminder.getName());
        // Frequency is shown as a bare number, with no unit.
        binding.frequencyText.setText(String.valueOf(reminder.getFrequency()));
        // Without this, setChecked on a recycled row would call the toggle callback for the
        // reminder it showed before.
        binding.enableSwitch.setOnCheckedChangeListener(null);
        binding.enableSwitch.setChecked(reminder.isEnabled());
        binding.getRoot().setOnClickListener(view -> ReminderViewHolder.handleClick(this, reminder, view));

        // Attached only after setChecked, so only a user's flip of the switch calls
        // onToggleListener.
        binding.enableSwitch.setOnCheckedChangeListener((button, checked) -> ReminderViewHolder.handleToggle(this, reminder, button, checked));
    }

    /**
     * A single shared instance turns a weekday into its label for joinToString.
     */
    static final class DayAbbreviator extends Lambda<CharSequence> implements Function1<Weekday, CharSequence> {

        public static final DayAbbreviator INSTANCE = new ReminderViewHolder.DayAbbreviator();

        DayAbbreviator() {
            super(1);
        }

        @Override
        public final CharSequence invoke(Weekday day) {
            String dayCode = day.getCode();
            // Every occurrence of the first character is upper-cased, not only the first one: a
            // code "abca" becomes "AbcA". An empty code makes first throw NoSuchElementException.
            return StringsKt.replace(dayCode, StringsKt.first(dayCode), Character.toUpperCase(StringsKt.first(dayCode)), false);
        }
    }

}
