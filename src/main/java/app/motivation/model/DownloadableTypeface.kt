package app.motivation.model

import android.graphics.Typeface
import app.motivation.entity.DownloadInfo

/**
 * A font with the typeface to draw it with now, and its pending download when it is not stored yet.
 */
data class DownloadableTypeface(
    val typeface: Typeface?,
    val font: Font,
    val downloadInfo: DownloadInfo?
) {
    val fontInfo: Font get() = font
}
