package upload

import android.os.Bundle
import androidx.navigation.NavArgs

/** Argument of uploadBackgroundFragment: the content URI of the picked image, picked_file (null until one is picked). */
data class UploadBackgroundArgs(
    val imageUri: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("picked_file", imageUri) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadBackgroundArgs {
            bundle.setClassLoader(UploadBackgroundArgs::class.java.classLoader)
            return UploadBackgroundArgs(bundle.getString("picked_file"))
        }
    }
}
