package app.reorder.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 38 on screen: a past order whose lemonade the restaurant took off its menu is reordered from My orders; the sheet
 * marks the lemonade unavailable, reordering the rest puts the pizza in the cart and opens the restaurant's menu on it, as a full reorder does; its basket button opens that cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.reorder.ui"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class ReorderScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aPartialReorderFillsTheCartWithWhatIsLeft() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val pizza = Store.CartDish(0, 10111, 1011, 1, "", 0, emptyMap())
        val lemonade = Store.CartDish(1, 10121, 1012, 2, "", 0, emptyMap())
        val orderId = Store.ids.incrementAndGet()
        Store.orders[orderId] = Store.Order(orderId, account.id, 101, 1, listOf(pizza, lemonade), TestBackend.address(account))
        Store.offMenu += 10121
        val home = SignedInHome.start(account)
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_orders))
        val row = TestBackend.await(Duration.ofMillis(200)) {
            Screen.nodes(home, merged = true).firstOrNull { n -> SemanticsActions.OnClick in n.config && texts(n).any { "Napoli Pizza" in it } }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()

        // The reorder button: the sheet then marks the lemonade as no longer on the menu.
        val reorder = home.getString(R.string.page_order_reorder_summary)
        Screen.click(sheet(), text = reorder)
        val unavailable = home.getString(R.string.partial_order_unavailable_item)
        TestBackend.await(Duration.ofMillis(200)) { sheetTexts().takeIf { t -> "Lemonade" in t && unavailable in t } }
        assertTrue(Store.carts.values.none { it.dishes.isNotEmpty() })

        // Reordering the rest: the cart holds the pizza, and the menu opens as a reorder.
        Screen.click(sheet(), text = reorder)
        val menu = TestBackend.await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity }
        assertEquals(OrderActivity::class.java.name, menu.component!!.className)
        assertTrue(menu.getBooleanExtra("reorder", false))
        assertEquals(listOf(10111), Store.carts.values.flatMap { c -> c.dishes.map { it.dishId } })
        // The menu opens on that cart: its basket button counts the pizza and opens the cart.
        val page = Robolectric.buildActivity(OrderActivity::class.java, menu).setup().get()
        restaurantui.MenuJobsScreenTest.tap(page, "1, " + page.getString(R.string.page_shopping_cart_submission_text_new))
        Screen.awaitText(page) { texts -> texts.takeIf { t -> t.any { "Margherita" in it } && t.none { "reviews" in it } } }
    }

    private fun texts(n: androidx.compose.ui.semantics.SemanticsNode) = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun sheet() = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView

    private fun sheetTexts() = Screen.nodes(sheet(), merged = true).flatMap { texts(it) }
}
