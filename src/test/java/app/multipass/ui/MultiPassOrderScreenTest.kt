package app.multipass.ui

import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 54 on screen: a multi-pass order (bought from a VoucherCard business) shows the multi-pass info and card. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.multipass.ui"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class MultiPassOrderScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aMultiPassOrderShowsWhatWasBought() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, account.id, 108, 2, emptyList(), null).apply { billing = Store.Billing(subTotal = 150.0) }
        // Discover's banner of the active order opens its page.
        val activity = SignedInHome.start(account).also { SignedInHome.openActiveOrder(it) }

        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_multipass_toolbar_title) } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_multipass_info_total_sum) + " \u20aa150" } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_multipass_card_view_title) } }
    }
}
