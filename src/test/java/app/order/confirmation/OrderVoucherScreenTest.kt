package app.order.confirmation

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

/** Job 54 on screen: the confirmation page of a voucher (barcode) order shows the voucher's details. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.order.confirmation"], // a sandbox of its own (Compose recomposes only in a sandbox's first test)
)
class OrderVoucherScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aVoucherOrderShowsItsVoucherDetails() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, account.id, 101, 2, emptyList(), null).apply {
            barcode = mapOf("Vendor" to "Supersal", "BarCodeNumber" to "7290001234567", "Amount" to "100")
        }
        // Discover's banner of the active order opens its page.
        val activity = SignedInHome.start(account).also { SignedInHome.openActiveOrder(it) }

        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_voucher_toolbar_title) } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_voucher_details_title) } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_order_confirmation_voucher_text, "Napoli Pizza", "100") } }
    }
}
