/*
 * Declares the method the component uses to inject members into SimplifiedReminderFragment.
 */
package app.onboarding.animation;

import com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderFragment;

public interface SimplifiedReminderEntryPoint {
    void inject(SimplifiedReminderFragment simplifiedReminderFragment);
}
