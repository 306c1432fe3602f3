package bindingdialog;

import com.norsavan.affirmations.ui.reminders.dialog.limitReached.RemindersLimitReachedDialogFragment;

/**
 * The fragment component implements this to set the dialog's injected fields.
 */
public interface RemindersLimitReachedDialogInjector {
   void injectRemindersLimitReachedDialogFragment(RemindersLimitReachedDialogFragment fragment);
}
