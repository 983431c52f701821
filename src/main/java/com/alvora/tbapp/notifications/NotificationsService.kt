/*
 * Receives Firebase push messages and either passes tracker pushes to PushHandler or posts a
 * system notification that opens HomeNavigationActivity. onMessageReceived launches a coroutine on
 * the main dispatcher. Tracker pushes are handled in the background or the foreground depending on
 * the application's inBackground flag. Other non-empty data payloads are wrapped in an "azure"
 * NotificationBody and passed to showNotification, which may first ask shouldSkipNotification to
 * suppress SCOOBER bodies. onNewToken syncs the user and stores the new token on the io
 * dispatcher.
 */
package com.alvora.tbapp.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alvora.tbapp.R
import com.alvora.tbapp.application.AlvoRaApplication
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.order.post.orderconfirmation.models.ScooberJobStatus
import com.alvora.tbapp.features.order.post.orderconfirmation.models.TrackerDetails
import com.alvora.tbapp.notifications.models.Notification
import com.alvora.tbapp.notifications.models.NotificationBody
import com.alvora.tbapp.notifications.models.NotificationType
import coroutines.CoroutineDispatchers
import app.lifecycle.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.order.usecases.FetchActiveOrderBannersContract
import app.order.usecases.OrderFlagSetterContract
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.PreferenceStore
import push.PushHandler
import push.TokenStore
import sync.AccountSync
import java.util.Date
import java.util.Properties
import kotlin.coroutines.CoroutineContext

class NotificationsService : FirebaseMessagingService(), KoinComponent, CoroutineScope {

    private val configProvider: CoroutineDispatchers by inject()

    /**
     * Read once when the service is constructed; coroutineContext returns it, so every launch in
     * this class starts on the main dispatcher.
     */
    private val dispatcher = configProvider.main
    private val userRepositoryProvider: UserDataSource by inject()
    private val accountSyncProvider: AccountSync by inject()
    private val pushTokenProvider: TokenStore by inject()
    private val pushHandlerProvider: PushHandler by inject()
    private val trackerHandlerProvider: FetchActiveOrderBannersContract by inject()
    private val statusReporterProvider: OrderFlagSetterContract by inject()

    override val coroutineContext: CoroutineContext
        get() = dispatcher

    /**
     * Filters the body, builds a content intent back into the home screen, makes sure a channel
     * named after the source exists, and then posts the notification.
     */
    suspend fun showNotification(service: Service, body: NotificationBody) {
        if (body.type == NotificationType.SCOOBER.type) {
            if (shouldSkipNotification(body)) return
        }

        // An unset preference counts as enabled. When it is disabled, only bodies whose source is
        // "azure" are dropped.
        val pushPreferences = PreferenceStore.read("settings_push_preferences_transactions_key", true) as Boolean
        if (body.source == "azure" && !pushPreferences) return

        // The data map is copied into a Properties object, so the activity receives it as a
        // Serializable extra next to the whole body and its source.
        val resultIntent =
            Intent(service, HomeNavigationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("push", body)
                .putExtra("from", body.source)
                .putExtra("data", Properties().apply { putAll(body.data) })

        // The request code is the current time in milliseconds, truncated to an Int. Pushes that
        // arrive at different milliseconds therefore get separate PendingIntents, instead of
        // FLAG_UPDATE_CURRENT rewriting the extras of an earlier one.
        val resultPendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(service, "10001")
            .setContentTitle(body.notification?.title)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body.notification?.body)
            )
            .setContentText(body.notification?.body)
            .setSmallIcon(R.drawable.intercom_push_icon)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(resultPendingIntent)
            .setCategory(body.source ?: "")
            .build()
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The channel name depends on the source. For example, "chat" gives "Chat", and any other
        // source, including a null source, gives an empty name.
        val channelName = when (body.source ?: "") {
            "azure" -> "Restaurant information"
            "chat" -> "Chat"
            else -> ""
        }
        val notificationChannel = NotificationChannel(body.source ?: "", channelName, importance)
        notificationChannel.apply {
            enableLights(true)
            enableVibration(true)
        }
        val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notify call below uses the current time modulo Int.MAX_VALUE as its id, which stays
        // a non-negative Int. Each push therefore adds a new notification rather than replacing an
        // earlier one.
        notificationManager.createNotificationChannel(notificationChannel)

        (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            (Date().time % Int.MAX_VALUE).toInt(),
            notificationBuilder
        )
    }

    /**
     * Returns true only when the nested "data" JSON parses and marks the push as unknown or not to
     * be shown. An empty map, a missing key or an empty value returns false.
     */
    private suspend fun shouldSkipNotification(body: NotificationBody): Boolean {
        if (body.data.isEmpty()) return false

        // Every pair of adjacent double quotes is removed from the raw string before Jackson
        // parses it.
        val rawData = body.data["data"]?.replace("\"\"", "")
        val mapper = jacksonObjectMapper()

        if (rawData.isNullOrEmpty()) return false

        // Jackson parsing and mapping exceptions are reported and swallowed. Other exceptions reach
        // the caller.
        try {
            val trackerDetails = mapper.readValue<TrackerDetails>(rawData)
            // These calls run after a successful parse, before the result is decided. Banners are
            // refreshed and the flag is set even when the notification is shown.
            trackerHandlerProvider.fetchActiveOrderBanners()
            statusReporterProvider.setFlag(true)
            // True when the push carries an unknown scooberJobStatus or asks not to be shown
            return trackerDetails.scooberJobStatus.isNotEmpty() &&
                (
                    trackerDetails.scooberJobStatus == ScooberJobStatus.UNKNOWN.status ||
                        trackerDetails.ShowPushNotification != true
                    )
        } catch (exception: JsonProcessingException) {
            CrashReporter.report(null, exception)
        }
        // A failed parse is reported and the notification is still shown.
        return false
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        launch {
            // Tracker pushes never reach showNotification. Only non-tracker pushes with a
            // non-empty data map produce a system notification.
            if (pushHandlerProvider.isTrackerPush(remoteMessage.data)) {
                // If the application context is not AlvoRaApplication, the foreground path is
                // taken.
                val application = this@NotificationsService.applicationContext as? AlvoRaApplication
                if (application != null && application.inBackground) {
                    pushHandlerProvider.handleInBackground(remoteMessage.data)
                } else {
                    pushHandlerProvider.handleInForeground(
                        remoteMessage.data,
                        TaskStackBuilder.create(this@NotificationsService).addNextIntent(
                            Intent(
                                this@NotificationsService,
                                HomeNavigationActivity::class.java
                            )
                        )
                    )
                }
            } else if (remoteMessage.data.isNotEmpty()) {
                // A missing title or body becomes an empty string. The type comes from the
                // payload, so only pushes whose type matches SCOOBER go through the skip check.
                showNotification(
                    this@NotificationsService,
                    NotificationBody(
                        notification = Notification(
                            remoteMessage.data["title"].orEmpty(),
                            remoteMessage.data["body"].orEmpty()
                        ),
                        data = remoteMessage.data,
                        source = "azure",
                        type = remoteMessage.data["type"].orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Inside the io context the user sync completes before the new token is saved, because the two
     * suspend calls run in sequence.
     */
    override fun onNewToken(token: String) {
        launch {
            withContext(configProvider.io) {
                accountSyncProvider.syncUser(userRepositoryProvider.getUser())
                pushTokenProvider.saveToken(token)
            }
        }
    }
}
