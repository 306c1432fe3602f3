package fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of reminderFragment: whether the reminder was already changed and whether it is new. */
data class ReminderFragmentArgs(
  val isChanged: Boolean = false,
  val isNew: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putBoolean("reminder_changed", isChanged)
    putBoolean("new_reminder", isNew)
  }

  companion object {
    /** Both keys have a default (false) in the graph, so an absent key reads as false. */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReminderFragmentArgs {
      bundle.setClassLoader(ReminderFragmentArgs::class.java.classLoader)
      return ReminderFragmentArgs(
        bundle.getBoolean("reminder_changed", false),
        bundle.getBoolean("new_reminder", false)
      )
    }
  }
}
