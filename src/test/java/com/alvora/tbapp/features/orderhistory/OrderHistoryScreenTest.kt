package com.alvora.tbapp.features.orderhistory

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 37 and 38 on screen: the MY_ORDERS tab lists a past order; tapping it opens its reorder sheet with the order's dishes. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.orderhistory.screen"], // a sandbox of its own (Compose recomposes only in a sandbox's first test); the prefix names no class (the package's models fail instrumentation)
)
class OrderHistoryScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aPastOrderOpensItsReorderSheet() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, listOf(lemonade), TestBackend.address(account)) }
        val home = SignedInHome.start(account)
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_orders))

        // The order's row, tapped as the user taps it.
        val row = TestBackend.await(Duration.ofMillis(200)) {
            Screen.nodes(home, merged = true).firstOrNull { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains("Napoli Pizza") == true
            }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()

        // The reorder sheet (its own window) lists the order's dishes.
        val sheet = TestBackend.await(Duration.ofMillis(200)) {
            ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { root -> texts(root).any { it.contains("Lemonade") } }
        }

        // Job 36: its review button opens the rate-order sheet for the order's restaurant.
        Screen.click(sheet, text = home.getString(R.string.page_rate_order_review_title_submitted_successfully))
        val rate = home.getString(R.string.page_rate_order_restaurant_name_title, "Napoli Pizza")
        TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { root -> texts(root).firstOrNull { it == rate } } }
    }

    private fun texts(root: android.view.View) =
        Screen.nodes(root, merged = true).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
}
