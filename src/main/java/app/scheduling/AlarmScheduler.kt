/*
 * Sets and cancels exact alarms that broadcast to AlarmReceiver, building each PendingIntent
 * through PendingIntents. Quote alarms are keyed by their requestCode, which cancel uses to find
 * them again; the net promoter score alarm uses the fixed request code 1002.
 */
package app.scheduling

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat
import app.intents.PendingIntents
import com.norsavan.affirmations.util.AlarmReceiver

class AlarmScheduler(
    private val context: Context,
) {
    private val alarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Extras are not compared when Android matches PendingIntents, so this finds the AlarmReceiver
     * alarm with this requestCode, including the score alarm when requestCode is 1002; both the
     * alarm and the PendingIntent are then cancelled.
     */
    fun cancel(requestCode: Int) {
        val intentAlarm =
            Intent(context, AlarmReceiver::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("request_code", requestCode)
        val pi = PendingIntents.getBroadcast(context, requestCode, intentAlarm)
        alarmManager.cancel(pi)
        pi.cancel()
    }

    fun scheduleNetPromoterScore(timeToFire: Long) {
        val intentAlarm =
            Intent(context, AlarmReceiver::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(
                    "type",
                    "net_promoter_score",
                )
        val pi =
            PendingIntents.getBroadcast(
                context,
                1002,
                intentAlarm,
            )

        // RTC_WAKEUP wakes the device at timeToFire, and the exact-while-idle variant still fires
        // while the device is idle.
        AlarmManagerCompat.setExactAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            timeToFire,
            pi,
        )
    }

    fun scheduleQuote(
        timeToFire: Long,
        requestCode: Int,
        categoriesIds: IntArray,
        includeYourQuotes: Boolean,
        includeFavoriteQuotes: Boolean,
        includeImage: Boolean,
    ) {
        Intent(context, AlarmReceiver::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .run {
                putExtra("request_code", requestCode)
                putExtra("categories_ids", categoriesIds)
                putExtra("include_your_quotes", includeYourQuotes)
                putExtra("include_favorite_quotes", includeFavoriteQuotes)
                putExtra("include_image", includeImage)
            }.run {
                val pi = PendingIntents.getBroadcast(context, requestCode, this)
                // Plain RTC, unlike the score alarm, does not wake the device; the broadcast
                // arrives at the first wake after timeToFire.
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC,
                    timeToFire,
                    pi,
                )
            }
    }
}
