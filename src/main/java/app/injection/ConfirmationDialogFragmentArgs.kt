/*
 * Rebuilds a confirmation dialog's navigation arguments from a Bundle. fromBundle first reads the
 * optional titleIconId, then checks the five required keys in declaration order, so the first
 * absent one is the one reported. A missing required key throws IllegalArgumentException, and
 * screenName is also rejected when present but null.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationDialogFragmentArgs(
    val titleStringId: Int,
    val bodyStringId: Int,
    val buttonPrimaryId: Int,
    val buttonSecondaryId: Int,
    val screenName: String,
    val titleIconId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationDialogFragmentArgs {
            // Gives the bundle this class's class loader, which the bundle uses when unparceling
            // its contents.
            bundle.classLoader = ConfirmationDialogFragmentArgs::class.java.classLoader
            // Optional: a bundle without titleIconId yields -1, and a stored value is used as is.
            val titleIconId = if (bundle.containsKey("titleIconId")) bundle.getInt("titleIconId") else -1
            // The containsKey check is needed because getInt returns 0 for an absent key, which
            // would be indistinguishable from a real 0.
            if (!bundle.containsKey("titleStringId")) {
                throw IllegalArgumentException("Required argument \"titleStringId\" is missing and does not have an android:defaultValue")
            }
            val titleStringId = bundle.getInt("titleStringId")

            if (!bundle.containsKey("bodyStringId")) {
                throw IllegalArgumentException("Required argument \"bodyStringId\" is missing and does not have an android:defaultValue")
            }
            val bodyStringId = bundle.getInt("bodyStringId")

            if (!bundle.containsKey("buttonPrimaryId")) {
                throw IllegalArgumentException("Required argument \"buttonPrimaryId\" is missing and does not have an android:defaultValue")
            }
            val buttonPrimaryId = bundle.getInt("buttonPrimaryId")

            if (!bundle.containsKey("buttonSecondaryId")) {
                throw IllegalArgumentException("Required argument \"buttonSecondaryId\" is missing and does not have an android:defaultValue")
            }
            val buttonSecondaryId = bundle.getInt("buttonSecondaryId")

            if (!bundle.containsKey("screenName")) {
                throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
            }
            // The key can exist with a null value, so the null check is separate from the presence
            // check.
            val screenName = bundle.getString("screenName")
                ?: throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")

            // titleIconId is read first but passed last, matching the constructor's parameter
            // order.
            return ConfirmationDialogFragmentArgs(titleStringId, bodyStringId, buttonPrimaryId, buttonSecondaryId, screenName, titleIconId)
        }
    }
}
