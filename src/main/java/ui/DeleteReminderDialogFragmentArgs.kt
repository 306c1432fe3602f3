package ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** Argument of deleteReminderDialogFragment: the id of the reminder to delete (-1 by default in the graph). */
data class DeleteReminderDialogFragmentArgs(
  val reminderId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply { putInt("reminder_id", reminderId) }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteReminderDialogFragmentArgs {
      bundle.setClassLoader(DeleteReminderDialogFragmentArgs::class.java.classLoader)
      return DeleteReminderDialogFragmentArgs(bundle.getInt("reminder_id", -1))
    }
  }
}
