package app.motivation.model

import android.net.Uri

/**
 * One step of the widget set-up tutorial: text, looping video, its position and whether it is the
 * last one.
 */
data class TutorialItem(
    val description: String,
    val videoUri: Uri,
    val position: Int?,
    val isLast: Boolean
)
