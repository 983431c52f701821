package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.network3.TokenSetter
import app.order.confirmation2.OrderConfirmationFragmentArgs
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 35 on screen: the confirmation page, opened as checkout opens it, shows the order's status, restaurant and dishes. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.order.post.orderconfirmation.views"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class OrderConfirmationScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aCanceledOrderShowsItsStatus() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        // Dish 10121 of category 1012, the lemonade that checkout's test adds from restaurant
        // 101's menu; its quantity of 2 is what the page shows as "2x".
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        // The id comes from the store's shared counter, so it cannot clash with orders that other
        // tests add.
        val orderId = Store.ids.incrementAndGet()
        // The canceled flag is what makes the toolbar show the canceled-order title awaited below.
        Store.orders[orderId] = Store.Order(orderId, account.id, 101, 1, listOf(lemonade), TestBackend.address(account)).apply { canceled = true }
        // Without the token, the app's requests for the order would not be made as its owner.
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)

        // As CheckoutFragment.onPayment opens it: the confirmation graph in the activity that hosts a graph by its id.
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.complete_order_nav_graph)
            .putExtra("nav_graph_extras", OrderConfirmationFragmentArgs(orderId = orderId, isFromCheckout = true).toBundle())
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()

        // Each await polls the screen's texts until a row equals the expected string.
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_toolbar_canceled_order) } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "Napoli Pizza" } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "Lemonade" } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "2x" } }
    }
}
