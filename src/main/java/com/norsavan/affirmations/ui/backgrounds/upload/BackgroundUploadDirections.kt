/*
 * Supplies the background upload screen's navigation actions; both factories wrap a fixed action
 * id in ActionOnlyNavDirections, so neither passes arguments to its destination.
 */
package com.norsavan.affirmations.ui.backgrounds.upload

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class BackgroundUploadDirections private constructor() {
  companion object {
    public fun actionToUploadBackgroundBottomSheetDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_uploadBackgroundBottomSheetDialog)

    public fun actionToBackgroundUploadDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_backgroundUploadDialogFragment)
  }
}
