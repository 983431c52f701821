package app.callbacks

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.network3.TokenSetter
import app.order.confirmation2.OrderConfirmationFragmentArgs
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 35 on screen: a just-placed order's confirmation shows its status, and its share button shares that status. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.callbacks"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class OrderStatusScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aPendingOrderShowsAndSharesItsStatus() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, account.id, 101, 1, listOf(Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())), TestBackend.address(account))
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)

        // As CheckoutFragment.onPayment opens it: the confirmation graph in the activity that hosts a graph by its id.
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.complete_order_nav_graph)
            .putExtra("nav_graph_extras", OrderConfirmationFragmentArgs(orderId = orderId, isFromCheckout = true).toBundle())
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        val status = activity.getString(R.string.order_tracker_status_order_confirmed)
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == status } }

        val share = TestBackend.await(Duration.ofMillis(200)) { activity.findViewById<android.view.View>(R.id.share_order_status_view_button) }
        share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.page_order_confirmation_share_status_message, "Napoli Pizza", status), sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
