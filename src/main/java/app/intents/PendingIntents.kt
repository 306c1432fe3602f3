package app.intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * PendingIntents of the app's alarms and notifications. Each is immutable (required from API 31) and
 * updates the extras of an existing one with the same request code, so a re-armed alarm carries its
 * new settings.
 */
object PendingIntents {
    private const val DEFAULT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    @JvmStatic
    @JvmOverloads
    fun getBroadcast(context: Context, requestCode: Int, intent: Intent, flags: Int = DEFAULT_FLAGS): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, flags)

    @JvmStatic
    @JvmOverloads
    fun getActivity(context: Context, requestCode: Int, intent: Intent, flags: Int = DEFAULT_FLAGS): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, flags)
}
