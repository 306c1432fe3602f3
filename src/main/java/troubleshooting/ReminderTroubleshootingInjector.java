package troubleshooting;

import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingFragment;

/**
 * The base class casts its component to this type to inject the fragment.
 */
public interface ReminderTroubleshootingInjector {
    void injectFragment(ReminderTroubleshootingFragment reminderTroubleshootingFragment);
}
