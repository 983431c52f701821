package com.alvora.tbapp.features.billing.transactions.info

import backend.Catalog
import backend.Money
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 50 on screen: a transaction tapped in the billing report opens its page with the order behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.billing.transactioninfo"],
)
class TransactionInfoScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aTappedTransactionShowsItsOrder() {
        val (order, activity) = openOrderOfTransaction(route = 2, sum = 42.5)

        // The order's restaurant, what was paid and when (the stand-in sends the time as epoch seconds).
        val restaurant = Catalog.restaurant(101).name
        val placed = Instant.ofEpochSecond(order.placed.toEpochSecond(ZoneOffset.UTC)).atZone(ZoneId.of("Asia/Jerusalem"))
            .format(DateTimeFormatter.ofPattern("dd/MM/yyyy, HH:mm"))
        Screen.awaitText(activity) { rows ->
            rows.takeIf { restaurant in it && "₪42.5" in it && it.any { row -> row.endsWith(placed) } }
        }
    }
}

/**
 * The same page for a dine-in order, which lists the user's address (a pickup order's lists the restaurant's).
 * A class of its own, so that it starts the app in a fresh sandbox, as each class here does: Home keeps its chosen tab
 * in a top-level flow, which a second start in the same sandbox would find already set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.ordersummary"],
)
class TransactionInfoScreenDineInTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aDineInOrderWithoutAnAddressShowsNoNullWords() {
        // The stand-in sends an order without an address as it does a pickup order's: no address at all.
        val activity = openOrderOfTransaction(route = 3, sum = 37.5).second

        // The address row is there, with nothing after its label.
        val label = activity.getString(R.string.page_order_confirmation_delivery_address)
        val rows = Screen.awaitText(activity) { rows -> rows.takeIf { it.any { row -> row.startsWith(label) } } }
        assertEquals(emptyList<String>(), rows.filter { "null" in it })
        assertEquals(label, rows.first { it.startsWith(label) })
    }
}

/** A card payment of [sum] for an order of restaurant 101 on [route] (no address), tapped in the report that Home's account menu opens. */
private fun openOrderOfTransaction(route: Int, sum: Double): Pair<Store.Order, android.app.Activity> {
    ShadowChoreographer.setPaused(true)
    val user = TestBackend.user()
    val orderId = Store.ids.incrementAndGet()
    val order = Store.Order(orderId, user.id, 101, route, emptyList(), null).apply {
        billing = Store.Billing(subTotal = sum)
        payments = listOf(mapOf("method" to 2, "sum" to sum, "lastDigits" to "4242"))
    }
    Store.orders[orderId] = order
    Money.record(user, sum, 2, "card-1", "4242", orderId, 101, "pickup")
    val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_transaction_report)
    Screen.awaitText(activity) { rows -> rows.takeIf { sum.toString() in it } }
    Screen.click(activity, text = sum.toString())
    return order to activity
}
