/*
 * Builds the navigation actions available from the backgrounds screen as NavDirections for a
 * NavController. The two actions without arguments use the library's action-only type. The upload
 * action wraps an optional picked file path in its own class, which stores the path under the
 * "picked_file" key and compares instances by that value.
 */
package com.norsavan.affirmations.ui.backgrounds.select

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class BackgroundsFragmentDirections private constructor() {
  private class ActionToFragmentUploadBackground(
    private val pickedFile: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_fragmentUploadBackground

    /**
     * A new Bundle is built on every read. A null pickedFile is stored as a null string under the
     * key rather than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("picked_file", this.pickedFile)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToFragmentUploadBackground) return false
      if (pickedFile != other.pickedFile) return false
      return true
    }

    override fun hashCode(): Int {
      var result = pickedFile?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ActionToFragmentUploadBackground(pickedFile=$pickedFile)"
  }

  companion object {
    public fun actionToSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)

    public fun actionToBackgroundLockedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_backgroundLockedDialog)

    public fun actionToFragmentUploadBackground(pickedFile: String?): NavDirections =
        ActionToFragmentUploadBackground(pickedFile)
  }
}
