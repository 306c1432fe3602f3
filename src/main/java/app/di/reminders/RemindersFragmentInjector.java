package app.di.reminders;

import com.norsavan.affirmations.ui.reminders.RemindersFragment;

public interface RemindersFragmentInjector { // app.di.reminders.RemindersFragmentInjector
    /**
     * Implemented by the component; HiltRemindersFragment casts getComponent() to this type.
     */
    void injectRemindersFragment(RemindersFragment remindersFragment);
}
