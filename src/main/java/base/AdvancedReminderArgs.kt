package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of advancedReminderFragment: reminder_changed (edits made before this screen), new_reminder
 * and quote_created (back from writing an own quote, so "your quotes" is turned on).
 */
data class AdvancedReminderArgs(
  val wasEdited: Boolean = false,
  val isNew: Boolean = false,
  val isFromOnboarding: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putBoolean("reminder_changed", wasEdited)
    putBoolean("new_reminder", isNew)
    putBoolean("quote_created", isFromOnboarding)
  }

  companion object {
    /** Each key has a default (false) in the graph, so an absent key reads as false. */
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdvancedReminderArgs {
      bundle.setClassLoader(AdvancedReminderArgs::class.java.classLoader)
      return AdvancedReminderArgs(
        bundle.getBoolean("reminder_changed", false),
        bundle.getBoolean("new_reminder", false),
        bundle.getBoolean("quote_created", false)
      )
    }
  }
}
