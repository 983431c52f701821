/*
 * Seeds the test backend's shared store with an order that carries a voucher barcode, plus a card
 * payment record for that order. It then drives the signed-in app to the transaction report and
 * checks that tapping the payment opens a page showing the barcode number. The backend starts once
 * per class, and the order, its id and the payment all live in the store the app reads from.
 */
package com.alvora.tbapp.features.billing.voucher

import backend.Money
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

/** Job 50 on screen: a voucher (barcode) order tapped in the billing report opens the voucher's page. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "voucher"],
)
class VoucherInfoScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aTappedVoucherShowsItsBarcode() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        // A fresh id from the shared counter, so this order does not overwrite one that another
        // test left in the store.
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, user.id, 101, 2, emptyList(), null).apply {
            billing = Store.Billing(subTotal = 100.0)
            barcode = mapOf("Vendor" to "Supersal", "BarCodeNumber" to "7290001234567", "Amount" to "100")
        }
        Money.record(user, 100.0, 2, "card-1", "4242", orderId, 101, "pickup")
        // Home's account menu opens the report.
        val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_transaction_report)
        Screen.awaitText(activity) { rows -> rows.takeIf { "100.0" in it } }
        Screen.click(activity, text = "100.0")

        Screen.awaitText(activity) { rows -> rows.firstOrNull { "7290001234567" in it } }
    }
}
