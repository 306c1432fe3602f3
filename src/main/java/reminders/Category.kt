package reminders

import java.util.Calendar

/**
 * A start or end time of the single reminder of older versions.
 */
data class Category(val value: Calendar)
