/*
 * Rebuilds the quote-created dialog's navigation arguments from a Bundle. Both edit_mode and
 * pending_category_id are required, and neither has a default.
 */
package app.ui.quote

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuoteCreatedDialogFragmentArgs(
  val editMode: Boolean,
  val pendingCategoryId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuoteCreatedDialogFragmentArgs {
      // Sets the Bundle's class loader before any values are read from it.
      bundle.setClassLoader(QuoteCreatedDialogFragmentArgs::class.java.classLoader)
      val __editMode : Boolean
      // A missing key throws IllegalArgumentException instead of falling back to a default value.
      if (bundle.containsKey("edit_mode")) {
        __editMode = bundle.getBoolean("edit_mode")
      } else {
        throw IllegalArgumentException("Required argument \"edit_mode\" is missing and does not have an android:defaultValue")
      }
      val __pendingCategoryId : Int
      if (bundle.containsKey("pending_category_id")) {
        // Only the presence of the key is checked, and the value is then read as an Int.
        __pendingCategoryId = bundle.getInt("pending_category_id")
      } else {
        throw IllegalArgumentException("Required argument \"pending_category_id\" is missing and does not have an android:defaultValue")
      }
      return QuoteCreatedDialogFragmentArgs(__editMode, __pendingCategoryId)
    }
  }
}
