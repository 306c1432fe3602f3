package common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The edit-category dialog's navigation arguments: the id of the category to rename (-1 when none
 * is given, as the graph's default).
 */
data class EditCategoryDialogArgs(val categoryId: Int = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCategoryDialogArgs {
            bundle.classLoader = EditCategoryDialogArgs::class.java.classLoader
            return EditCategoryDialogArgs(if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1)
        }
    }
}
