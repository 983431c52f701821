package com.alvora.tbapp.features.billing

import backend.Money
import backend.Store
import backend.Catalog
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Job 50 on screen: the billing report lists the user's active orders; one tapped opens its page, with its arrival time, where a pending order can be cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.billing.report"],
)
class ActiveOrdersScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun anActiveOrderInTheReportOpensItsPageWithCancel() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, user.id, 101, 1, emptyList(), TestBackend.address(user))
        Money.record(user, 42.5, 2, "card-1", "4242", orderId, 101, "websiteorder")
        // Home's account menu opens the report.
        val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_transaction_report)
        val restaurant = Catalog.restaurant(101).name
        // The order's row: its restaurant, when it was placed and when it arrives.
        val row = Screen.awaitText(activity) { rows ->
            rows.takeIf { activity.getString(R.string.page_billing_report_active_orders_title) in it }?.firstOrNull { it.startsWith(restaurant) }
        }
        Screen.click(activity, text = row)
        // A pending order can still be cancelled from its page.
        Screen.awaitText(activity) { rows -> rows.takeIf { activity.getString(R.string.cancel) in it } }
        // The delivery's page tells when it arrives: the restaurant's delivery time after it was placed.
        val at = DateTimeFormatter.ofPattern("dd/MM/yyyy, HH:mm")
        val (placed, arrives) = listOf(R.string.page_order_confirmation_order_time, R.string.page_order_confirmation_order_delivery_arrival).map { label ->
            val text = activity.getString(label)
            LocalDateTime.parse(Screen.awaitText(activity) { rows -> rows.firstOrNull { it.startsWith(text) } }.removePrefix(text).trim(), at)
        }
        assertEquals(Catalog.restaurant(101).delivery!!.minutes.toLong(), Duration.between(placed, arrives).toMinutes())
    }
}
