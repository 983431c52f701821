package app.callbacks

import android.content.Intent
import backend.Backend
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 35 from Home: the active-order banner of a just-placed order opens its confirmation, which shows its status and follows it as the order moves on, and its share button shares that status. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.callbacks"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class OrderStatusScreenTest {
    companion object {
        // Coroutine delays outside Dispatchers.Main (the page's 30-second wait between fetches) run on the main looper's clock, which the test advances.
        @BeforeClass @JvmStatic fun backend() { TestBackend.start(); System.setProperty("kotlinx.coroutines.main.delay", "true") }
        @AfterClass @JvmStatic fun realDelays() { System.clearProperty("kotlinx.coroutines.main.delay") }
    }

    @Test
    fun aPendingOrderShowsAndSharesItsStatus() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, account.id, 101, 1, listOf(Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())), TestBackend.address(account))

        // Home's list shows the order as its active-order banner; tapped, it opens the order's confirmation page.
        val activity = SignedInHome.start(account)
        Screen.click(activity, tag = "activeOrderBanner")
        val status = activity.getString(R.string.order_tracker_status_order_confirmed)
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == status } }

        val share = TestBackend.await(Duration.ofMillis(200)) { activity.findViewById<android.view.View>(R.id.share_order_status_view_button) }
        share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.page_order_confirmation_share_status_message, "Napoli Pizza", status), sent.getStringExtra(Intent.EXTRA_TEXT))

        // The page fetches the order again every 30 seconds until its status is a final one: a fetch that finds it still
        // pending doesn't end that, and once the kitchen has it the page says so.
        val fetches = { synchronized(Backend.log) { Backend.log.count { it.startsWith("GET") && it.contains("Orders/$orderId ") } } }
        val first = fetches()
        TestBackend.await(Duration.ofSeconds(5)) { (fetches() > first).takeIf { it } }
        Store.orders[orderId]!!.placed = Store.orders[orderId]!!.placed.minusMinutes(2)
        val cooking = activity.getString(R.string.order_tracker_status_cooking)
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == cooking } }
    }
}
