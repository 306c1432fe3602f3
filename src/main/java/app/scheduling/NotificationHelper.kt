/*
 * Posts the app's notifications on one shared channel: a net promoter score prompt, a try-free
 * prompt and quote notifications. Each public method gets the NotificationManager and returns
 * silently if it is unavailable. It then makes sure the channel exists and builds a notification
 * whose tap opens AppActivity with extras naming what to show. The two prompts use fixed
 * notification ids, so posting one again replaces the earlier one, while each quote uses the
 * caller's id.
 */
package app.scheduling

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import app.core.contracts.ResourceProvider
import app.intents.PendingIntents
import app.logging.Logger
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity

class NotificationHelper(
    private val context: Context,
    private val resourceDataSource: ResourceProvider,
) {
    /**
     * Looked up on each access; the as? cast yields null instead of throwing when the service is
     * missing, and every show method then does nothing.
     */
    private val notificationManager: NotificationManager?
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * Called before every post; recreating a channel with an existing id does not add a second
     * channel.
     */
    private fun createChannel(
        manager: NotificationManager,
        channelId: String,
        channelName: String,
        channelDescription: String,
        color: Int,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26+
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            channel.enableLights(true)
            channel.lightColor = color
            manager.createNotificationChannel(channel)
        }
    }

    fun showNetPromoterNotification() {
        val manager = notificationManager ?: return
        val channelId = DEFAULT_CHANNEL_ID
        val channelName = resourceDataSource.getString(R.string.default_notification_channel_id)
        val channelDescription = resourceDataSource.getString(R.string.default_channel_desc)
        createChannel(manager, channelId, channelName, channelDescription, Color.BLUE)
        val title = resourceDataSource.getString(R.string.net_promotion_score_title)
        val text = resourceDataSource.getString(R.string.net_promotion_score_description)
        // The same type value the score alarm in AlarmScheduler sends to AlarmReceiver.
        val contentIntent =
            Intent(context, AppActivity::class.java)
                .putExtra("type", "net_promoter_score")
        // The notification id doubles as the request code, keeping this PendingIntent apart from
        // the try-free one, whose intent differs only in extras.
        val pi =
            PendingIntents.getActivity(
                context,
                NOTIFICATION_ID_NET_PROMOTER_SCORE,
                contentIntent,
            )
        NotificationCompat
            .Builder(
                context,
                channelId,
            ).setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(
                title,
            ).setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pi)
            .build()
            .let { manager.notify(NOTIFICATION_ID_NET_PROMOTER_SCORE, it) }
    }

    fun showTryFreeNotification() {
        val manager = notificationManager ?: return
        val channelId = DEFAULT_CHANNEL_ID
        val channelName = resourceDataSource.getString(R.string.default_notification_channel_id)
        val channelDescription = resourceDataSource.getString(R.string.default_channel_desc)
        createChannel(manager, channelId, channelName, channelDescription, Color.BLUE)
        val title = resourceDataSource.getString(R.string.click_here_to_try_free_version)
        val text = resourceDataSource.getString(R.string.try_free_version_of_the_app)
        val contentIntent =
            Intent(context, AppActivity::class.java)
                .putExtra("type", "subscription")
        val pi =
            PendingIntents.getActivity(context, NOTIFICATION_ID_TRY_FREE, contentIntent)
        NotificationCompat
            .Builder(
                context,
                channelId,
            ).setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(
                title,
            ).setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pi)
            .build()
            .let { manager.notify(NOTIFICATION_ID_TRY_FREE, it) }
    }

    fun showQuoteNotification(
        quoteId: Int,
        text: String,
        image: Bitmap?,
        id: Int,
    ) {
        val manager = notificationManager ?: return
        // These checks only log the notification state; posting continues even when notifications
        // are disabled or paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val areNotificationsEnabled = manager.areNotificationsEnabled()
            Logger.i("notifications are ${if (areNotificationsEnabled) "enabled" else "disabled"}")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val areNotificationsPaused = manager.areNotificationsPaused()
            Logger.i("notifications are ${if (areNotificationsPaused) "paused" else "not paused"}")
        }

        val channelId = DEFAULT_CHANNEL_ID
        val channelName = resourceDataSource.getString(R.string.default_notification_channel_id)
        val channelDescription = resourceDataSource.getString(R.string.default_channel_desc)
        createChannel(manager, channelId, channelName, channelDescription, Color.BLUE)

        // Extras are not compared when matching PendingIntents, so the per-notification id used as
        // request code is what keeps each quote's tap target, and its quoteId, separate.
        val contentIntent =
            Intent(context, AppActivity::class.java)
                .putExtra(QUOTE, quoteId)
                .putExtra(QUOTE_NOTIFICATION_CLICKER, true)
        val pi = PendingIntents.getActivity(context, id, contentIntent)
        NotificationCompat
            .Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(resourceDataSource.getString(R.string.app_name))
            .setContentText(text)
            .setGroup(QUOTES_GROUP)
            .setAutoCancel(true)
            .setContentIntent(pi)
            .setStyle(NotificationCompat.BigTextStyle())
            .also {
                // Without an image the BigTextStyle set above stays; with one, the picture style
                // replaces it and the bitmap also serves as the large icon.
                if (image != null) {
                    it.setLargeIcon(image)
                    val style = NotificationCompat.BigPictureStyle().bigPicture(image)
                    it.setStyle(style)
                }
            }.build()
            .let {
                // The caller's id is the notification id, so posting again with the same id
                // replaces that quote notification; ids 1001 or 1002 would replace the try-free or
                // score prompt.
                val notificationId = id
                manager.notify(notificationId, it)
            }
    }

    /**
     * QUOTES_GROUP puts every quote notification in one group; the two prompts are posted without
     * a group.
     */
    companion object {
        private const val DEFAULT_CHANNEL_ID = "default"
        private const val NOTIFICATION_ID_TRY_FREE = 1001
        private const val NOTIFICATION_ID_NET_PROMOTER_SCORE = 1002
        private const val QUOTE = "quote"
        private const val QUOTE_NOTIFICATION_CLICKER = "quote_notification_clicker"
        private const val QUOTES_GROUP = "com.norsavan.app.QUOTES"
    }
}
