package home.fragment;

import com.norsavan.affirmations.ui.reminders.reminder.ReminderFragment;

/**
 * The component returned by TalroToFragment.getComponent must implement this.
 */
public interface ReminderFragmentInjector {
   void injectReminderFragment(ReminderFragment fragment);
}
