/*
 * Seeds a pickup order for restaurant 101 in the test store and starts the signed-in home. It
 * opens My orders and clicks the order's row to bring up the reorder sheet. Then it taps the
 * sheet's restaurant name. The test checks that the intent it starts carries the order's pickup
 * route in its selected_route extra.
 */
package app.reorder.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 38 on screen: the reorder sheet's restaurant name opens the menu with the order's route, not the route the app had. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.reorder.route"] // a sandbox of its own (Compose recomposes only in a sandbox's first test); the prefix names no class
)
class ReorderRouteScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun aPickupOrdersRestaurantOpensForPickup() {
        ShadowChoreographer.setPaused(true)
        val account = TestBackend.user()
        val pizza = Store.CartDish(0, 10111, 1011, 1, "", 0, emptyMap())
        // incrementAndGet gives a fresh id, used both as the map key and as the order's own id.
        // The route is stored as the integer value of PICKUP.
        Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, SelectedRoute.PICKUP.value, listOf(pizza), TestBackend.address(account)) }
        val home = SignedInHome.start(account)
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_orders))
        // The orders list loads asynchronously, so this polls until a clickable merged node
        // exists.
        val row = TestBackend.await(Duration.ofMillis(200)) {
            Screen.nodes(home, merged = true).firstOrNull { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains("Napoli Pizza") == true
            }
        }
        // Runs the row's click action directly instead of sending a touch gesture.
        row.config[SemanticsActions.OnClick].action!!.invoke()

        // The latest dialog that is showing is the reorder sheet. Its decor view is the root
        // searched for the tagged name.
        val sheet = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        Screen.click(sheet, tag = "reorderRestaurantNameTag")
        // nextStartedActivity is null until an intent is started, so await polls until the menu's
        // intent appears.
        val menu = TestBackend.await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity }
        // getIntExtra falls back to 0 if the extra is missing.
        assertEquals(SelectedRoute.PICKUP.value, menu.getIntExtra("selected_route", 0))
    }
}
