/*
 * Binds reminder rows and notification-time preview rows under Robolectric and reads the views
 * back through their view bindings. Each adapter is driven by hand: submitList, then
 * onCreateViewHolder and onBindViewHolder for a position, then assertions on the bound views. The
 * row adapter takes two callbacks, one for its switch and one for a tap on the row, and the tests
 * collect both into lists. The last test runs the main looper until submitList's completion
 * callback fires and only then checks the recorded updates.
 */
package app.reminder

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.binding.ReminderItemBinding
import app.binding.ReminderTimeSmallItemBinding
import app.motivation.model.NotificationTime
import app.motivation.model.Reminder
import app.motivation.model.Weekday
import com.norsavan.affirmations.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timeofday.TimeSlotAdapter
import java.util.Calendar
import java.util.TreeSet

/** A reminder's row and its switch; the rows of the notification-times preview. */
@RunWith(RobolectricTestRunner::class)
class ReminderListTest {
    /**
     * Rows are inflated into a parent that carries the app theme, so layouts that use theme
     * attributes resolve.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Motivation))

    /**
     * The calendar is just the current time; the rows checked here show only the text and the AM
     * flag.
     */
    private fun time(text: String, am: Boolean) = NotificationTime(Calendar.getInstance(), text, am)

    @Test
    fun rowShowsTheReminderAndHandsOnItsSwitchAndTap() {
        // Wednesday is added before Monday, yet the row must read "Mon, Wed", which shows days
        // appear in the TreeSet's order.
        val reminder = Reminder(3, "Morning", true, TreeSet(listOf(Weekday.Wednesday, Weekday.Monday)),
            time("07:30", true), time("10:00", false), 5, false, false, false, intArrayOf(-1))
        val toggles = mutableListOf<Pair<Reminder, Boolean>>()
        val taps = mutableListOf<Reminder>()
        val adapter = ReminderAdapter({ r, on -> toggles += r to on }, { taps += it })
        adapter.submitList(listOf(reminder))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val row = ReminderItemBinding.bind(holder.itemView)

        // The start is "07:30" with the AM flag and the end "10:00" without it, which gives AM and
        // PM suffixes joined by an en dash.
        assertEquals("07:30 AM – 10:00 PM", row.timeText.text.toString())
        assertEquals("Mon, Wed", row.scheduleText.text.toString())
        assertEquals("Morning", row.nameText.text.toString())
        assertEquals(true, row.enableSwitch.isChecked)

        // Turning the checked switch off must report the reminder with false once. A click on the
        // row must report the reminder once, without adding a toggle.
        row.enableSwitch.isChecked = false
        holder.itemView.performClick()
        assertEquals(listOf(reminder to false), toggles)
        assertEquals(listOf(reminder), taps)
    }

    /**
     * One holder is bound first to a disabled reminder and then to an enabled one. Setting the
     * switch for the second binding must not fire the first binding's listener, so no toggle is
     * recorded and the switch ends checked.
     */
    @Test
    fun aRowRecycledOntoAnotherReminderTogglesNeither() {
        val off = Reminder(3, "Morning", false, TreeSet(listOf(Weekday.Monday)),
            time("07:30", true), time("10:00", false), 5, false, false, false, intArrayOf(-1))
        val on = Reminder(4, "Evening", true, TreeSet(listOf(Weekday.Monday)),
            time("06:00", false), time("09:00", false), 5, false, false, false, intArrayOf(-1))
        val toggles = mutableListOf<Pair<Reminder, Boolean>>()
        val adapter = ReminderAdapter({ r, enabled -> toggles += r to enabled }, {})
        adapter.submitList(listOf(off, on))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)

        assertEquals(true, ReminderItemBinding.bind(holder.itemView).enableSwitch.isChecked)
        assertEquals(emptyList<Pair<Reminder, Boolean>>(), toggles)
    }

    @Test
    fun previewRowsShowEachTimeWithItsHalfOfTheDay() {
        val adapter = TimeSlotAdapter()
        // "09:00" with the AM flag and "03:30" without it should show AM and PM.
        adapter.submitList(listOf(time("09:00", true), time("03:30", false)))
        // A fresh holder per position keeps each reading independent of earlier bindings.
        val shown = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            ReminderTimeSmallItemBinding.bind(holder.itemView).let { "${it.textViewTime.text} ${it.textViewAmPm.text}" }
        }
        assertEquals(listOf("09:00 AM", "03:30 PM"), shown)
    }

    @Test
    fun anEditedReminderChangesItsRowInPlace() {
        // Both lists hold a reminder with id 3 that differs only in name, so the diff should treat
        // them as the same item with changed contents.
        fun reminder(name: String) = Reminder(3, name, true, TreeSet(listOf(Weekday.Monday)),
            time("07:30", true), time("10:00", false), 5, false, false, false, intArrayOf(-1))
        val adapter = ReminderAdapter({ _, _ -> }, {})
        adapter.submitList(listOf(reminder("Morning")))
        val updates = mutableListOf<String>()
        // Records each kind of update with its start position, so a change can be told apart from
        // a removal plus an insertion.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { updates += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { updates += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { updates += "removed $positionStart" }
        })
        var diffed = false
        // The callback runs once the new list is committed. Until then the loop runs the main
        // looper's queued work every 10 ms, giving up after 5,000 ms.
        adapter.submitList(listOf(reminder("Evening"))) { diffed = true }
        val until = System.currentTimeMillis() + 5000
        while (!diffed && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A single change at position 0, with no insertion or removal, means the row is rebound in
        // place.
        assertEquals(listOf("changed 0"), updates)
    }
}
