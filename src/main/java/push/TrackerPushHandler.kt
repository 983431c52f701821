/*
 * Handles courier-tracking pushes in both app states. Both paths first refresh the tracker: they
 * fetch the active-order banners and then set the order flag. The foreground path then posts a
 * notification on the tracker channel, whose tap opens the caller's task stack.
 */
package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import androidx.core.app.NotificationCompat
import app.order.usecases.FetchActiveOrderBannersContract
import app.order.usecases.OrderFlagSetterContract
import com.alvora.tbapp.R
import com.alvora.tbapp.notifications.models.NotificationType

/**
 * Courier-tracking pushes (type "Scoober"): the active-order banners are fetched again and the
 * order-polling flag set, so the tracker shows the new courier state. In the foreground the push
 * also shows as a notification that opens the given task stack.
 */
class TrackerPushHandler(
    private val context: Context,
    private val activeOrderBanners: FetchActiveOrderBannersContract,
    private val orderFlagSetter: OrderFlagSetterContract,
) : PushHandler {

    /**
     * Only the type key decides; a push without it is not a tracker push.
     */
    override fun isTrackerPush(data: Map<String, String>): Boolean = data["type"] == NotificationType.SCOOBER.type

    override suspend fun handleInBackground(data: Map<String, String>) {
        refreshTracker()
    }

    override suspend fun handleInForeground(data: Map<String, String>, stackBuilder: TaskStackBuilder) {
        refreshTracker()
        // Android 12 and later require a mutability flag; FLAG_UPDATE_CURRENT updates an existing
        // intent with request code 0.
        val intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists leaves its importance as it is, so each push can
        // make this call.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Order tracking", NotificationManager.IMPORTANCE_HIGH))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(data["title"].orEmpty())
            .setContentText(data["body"].orEmpty())
            .setSmallIcon(R.drawable.intercom_push_icon)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .build()
        // The id is the title's hash, so a push with the same title replaces the earlier
        // notification; a missing title hashes to 0.
        manager.notify(data["title"].hashCode(), notification)
    }

    /**
     * Banners are fetched before the flag is set, each call suspending in turn.
     */
    private suspend fun refreshTracker() {
        activeOrderBanners.fetchActiveOrderBanners()
        orderFlagSetter.setFlag(true)
    }

    private companion object {
        const val CHANNEL_ID = "tracker"
    }
}
