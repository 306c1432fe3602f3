package dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The scroll hint's navigation arguments: the id of the hint message it shows, handed back in its
 * result when the user confirms.
 */
data class ScrollHintDialogArgs(val messageId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScrollHintDialogArgs {
            bundle.classLoader = ScrollHintDialogArgs::class.java.classLoader
            require(bundle.containsKey("messageId")) {
                "Required argument \"messageId\" is missing and does not have an android:defaultValue"
            }
            return ScrollHintDialogArgs(bundle.getLong("messageId"))
        }
    }
}
