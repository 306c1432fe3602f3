/*
 * Builds the action to the upload fragment, packing the picked file string into a fresh Bundle on
 * every read of arguments.
 */
package com.norsavan.affirmations.ui.backgrounds.upload.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class UploadBackgroundDialogDirections private constructor() {
  private data class ActionToFragmentUploadBackground(
    public val pickedFile: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_fragmentUploadBackground

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null pickedFile still puts the picked_file key in the bundle, mapped to null.
        result.putString("picked_file", this.pickedFile)
        return result
      }
  }

  companion object {
    public fun actionToFragmentUploadBackground(pickedFile: String?): NavDirections =
        ActionToFragmentUploadBackground(pickedFile)
  }
}
