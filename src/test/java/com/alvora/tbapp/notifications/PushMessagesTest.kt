/*
 * Builds push messages by hand and hands them straight to a created NotificationsService, against
 * the test backend and a seeded order 4711 that belongs to the test user. Every check waits
 * through await and finds the posted notification by its title in the shadow NotificationManager.
 * A courier push must also refresh the active-order banners so that 4711 appears. The feedback
 * push's tap intent must aim at Home and carry the push. A new token must end up in TokenStore.
 * The order is stored and the token set before any push, because the banner refresh reads both.
 */
package com.alvora.tbapp.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.notifications.models.NotificationBody
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.StateFlow
import orderrepository.OrderCoroutinesRepository
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tokens.TokenStore
import backend.TestBackend.await

/** Job 59: courier-tracking, deep-link and feedback pushes reach the user; a new push token is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class PushMessagesTest {
    companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }

    @Test
    fun pushesReachTheUser() {
        val user = TestBackend.user()
        // Restaurant 101 on the order is what makes the banner's name come out as "Napoli Pizza"
        // below.
        Store.orders[4711] = Store.Order(4711, user.id, 101, 1, emptyList(), null)
        val koin = GlobalContext.get()
        // The user's access token makes the backend calls the service triggers run as the owner of
        // order 4711.
        koin.get<TokenSetter>().setToken(user.accessToken)
        // create() runs the service's onCreate, so it is ready before onMessageReceived and
        // onNewToken are called on it directly.
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        val shown = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(NotificationManager::class.java))
        // await keeps retrying the lookup and returns its first non-null result, so this waits
        // until a notification with exactly that title has been posted.
        fun titled(title: String) = await { shown.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title } }

        // The courier picked the order up: the active-order banner is fetched again and the push shows.
        service.onMessageReceived(push("type" to "Scoober", "title" to "On its way", "body" to "The courier picked it up"))
        // The cast gives access to the banners' current value without collecting the flow; it
        // cannot be checked at runtime because of the generic list type.
        @Suppress("UNCHECKED_CAST")
        val banners = koin.get<OrderCoroutinesRepository>().activeOrderBanners() as StateFlow<List<ActiveFenteNo>>
        // Waits for the refetch that the courier push starts, rather than reading the banners
        // once.
        assertEquals("Napoli Pizza", await { banners.value.firstOrNull { it.orderId == 4711 } }.restaurantName)
        titled("On its way")

        // Deep-link and feedback pushes open the home screen with the push, which picks the screen.
        service.onMessageReceived(push("type" to "DeepLinking", "title" to "New money card", "body" to "Tap to see it"))
        titled("New money card")
        service.onMessageReceived(push("type" to "feedback", "title" to "How was it?", "body" to "Rate your order", "data" to "{\"OrderId\":4711}"))
        // savedIntent is the intent the notification's PendingIntent would send when tapped.
        val opens = shadowOf(titled("How was it?").contentIntent).savedIntent
        assertEquals(HomeNavigationActivity::class.java.name, opens.component!!.className)
        assertEquals("azure", opens.getStringExtra("from"))
        assertEquals("feedback", opens.getParcelableExtra<NotificationBody>("push")!!.type)

        // A new token: the push registration is renewed and the token kept where the registration reads it.
        service.onNewToken("token-4711")
        // A new TokenStore reads the token from where it is kept, so this sees what onNewToken
        // saved.
        await { TokenStore().token?.takeIf { it == "token-4711" } }
    }

    /**
     * Each pair becomes an entry in the message's data map, which the service reads type, title,
     * body and data from.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build()
}
