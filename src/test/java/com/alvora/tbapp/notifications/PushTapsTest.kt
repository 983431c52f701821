/*
 * Turns pushes into the intents their notifications would send when tapped, then feeds those
 * intents to Home. tap() runs each push through a fresh NotificationsService and takes the intent
 * from the newest notification with the push's title. The feedback intent is the launch intent of
 * a newly built Home, which is the cold start. The test then waits for a dialog window that shows
 * the rate-order submit text. The deep-link intent is delivered to the same, already running Home,
 * which must start MoneyCardsManagementActivity. unreachableBranch is called at the start, and the
 * class's @AfterClass calls reachableAgain.
 */
package com.alvora.tbapp.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.location.addresses2.AddressesListViewModel
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.google.firebase.messaging.RemoteMessage
import app.deeplink.deliver
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 59: a tapped push opens its target: a feedback push the order's review sheet (cold start), a deep-link push the money cards (Home running). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "com.alvora.tbapp.notifications.taps"],
)
class PushTapsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
        @AfterClass @JvmStatic fun after() = app.deeplink.reachableAgain()
    }

    @Test
    fun tappedPushesOpenTheirTargets() {
        ShadowChoreographer.setPaused(true)
        app.deeplink.unreachableBranch()
        val user = TestBackend.user()
        // The feedback push's data names OrderId 4711, so that order must exist for the user
        // before Home opens its review sheet.
        Store.orders[4711] = Store.Order(4711, user.id, 101, 1, emptyList(), null)
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        GlobalContext.get().get<AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())

        // setup() takes the activity through create, start and resume with the tapped intent as
        // its launch intent.
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java,
            tap("type" to "feedback", "title" to "How was it?", "body" to "Rate your order", "data" to "{\"OrderId\":4711}")).setup()
        // The rate-order sheet (its own window) for the push's order.
        val submit = home.get().getString(R.string.page_rate_order_submit_rate)
        // The sheet lives in its own dialog window, so the search runs over that window's merged
        // nodes rather than Home's.
        await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { root ->
            Screen.nodes(root, merged = true).any { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == submit } } }

        home.deliver(tap("type" to "DeepLinking", "title" to "New money card", "body" to "Tap to see it"))
        // nextStartedActivity hands out each started intent once, so the wait retries until the
        // money-cards start shows up.
        await(Duration.ofMillis(200)) { shadowOf(home.get()).nextStartedActivity?.takeIf { it.component?.className == MoneyCardsManagementActivity::class.java.name } }
    }

    /** The intent of the notification that the push [data] shows, as tapping it sends it. */
    private fun tap(vararg data: Pair<String, String>): Intent {
        Robolectric.buildService(NotificationsService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build())
        val shown = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(NotificationManager::class.java))
        // lastOrNull picks the newest notification with this title, even if an earlier push with
        // the same title is still shown.
        val notification = await { shown.allNotifications.lastOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == data.toMap()["title"] } }
        return shadowOf(notification.contentIntent).savedIntent
    }
}
