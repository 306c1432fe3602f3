/*
 * Rebuilds the tutorial dialog's navigation arguments from a Bundle. fromBundle reads one string
 * key and four integer keys, throws IllegalArgumentException for any missing key or a null id, and
 * then builds the immutable data class.
 */
package tutorial

import android.os.Bundle
import androidx.navigation.NavArgs

data class TutorialDialogFragmentArgs(
  val tutorialId: String,
  val xPosition: Int,
  val yPosition: Int,
  val width: Int,
  val height: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TutorialDialogFragmentArgs {
      // The bundle's class loader is set before any read so that its values are unmarshalled with
      // the loader that loaded this class.
      bundle.setClassLoader(TutorialDialogFragmentArgs::class.java.getClassLoader())
      val __tutorialId : String?
      if (bundle.containsKey("tutorial_id")) {
        __tutorialId = bundle.getString("tutorial_id")
        // getString can return null even when the key exists, so an id that is present but null is
        // rejected as well.
        if (__tutorialId == null) {
          throw IllegalArgumentException("Argument \"tutorial_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tutorial_id\" is missing and does not have an android:defaultValue")
      }
      val __xPosition : Int
      if (bundle.containsKey("x_position")) {
        // Each integer is read only after containsKey succeeds, because getInt returns 0 for a
        // missing key and would hide its absence.
        __xPosition = bundle.getInt("x_position")
      } else {
        throw IllegalArgumentException("Required argument \"x_position\" is missing and does not have an android:defaultValue")
      }
      val __yPosition : Int
      if (bundle.containsKey("y_position")) {
        __yPosition = bundle.getInt("y_position")
      } else {
        throw IllegalArgumentException("Required argument \"y_position\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      if (bundle.containsKey("width")) {
        __width = bundle.getInt("width")
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __height : Int
      if (bundle.containsKey("height")) {
        __height = bundle.getInt("height")
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      // Arguments go in constructor order: id, x, y, width, height.
      return TutorialDialogFragmentArgs(__tutorialId, __xPosition, __yPosition, __width, __height)
    }
  }
}
