package restaurantui

import androidx.compose.ui.semantics.SemanticsActions
import backend.Backend
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 24 on screen: a restaurant closed for the day opens with the closed-restaurant sheet, whose button leaves the
 * menu; an open restaurant's discount shows its terms; a pickup-only restaurant's info page shows its opening hours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "restaurant.menu.compose"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class MenuSheetsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun closedSheetAndDiscountTerms() {
        ShadowChoreographer.setPaused(true)
        // An open restaurant's discount: its sheet shows the coupon's terms, valid until its end date.
        val open = MenuJobsScreenTest.openFromSearch("Sakura", "Sakura Sushi")
        val discount = "10% off at Sakura Sushi"
        MenuJobsScreenTest.tap(open, discount)
        TestBackend.await(Duration.ofMillis(200)) { MenuJobsScreenTest.sheetTexts().takeIf { t -> t.any { "31/12/2030" in it } } }
        ShadowDialog.getLatestDialog().dismiss()

        Store.tempClosed[103] = "RestaurantClosedToday"
        val closed = MenuJobsScreenTest.openFromSearch("Burger", "Burger Station")
        val title = closed.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_title)
        TestBackend.await(Duration.ofMillis(200)) { MenuJobsScreenTest.sheetTexts().takeIf { title in it } }
        val leave = closed.getString(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text)
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, text = leave)
        assertTrue(closed.isFinishing)

        // A pickup-only restaurant, listed once Home's addresses sheet switches to pickup: its info page (the toolbar's
        // icon after Share) shows its opening hours, a row per weekday, though it has no second route to switch to.
        val (home, list) = Screen.guestHomeList()
        Screen.click(home, tag = "restaurantListAddress")
        Screen.click(TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView,
            text = home.getString(R.string.dialog_selected_route_pickup))
        TestBackend.await(Duration.ofMillis(200)) { list.viewModel.state.value.uiState.takeIf { it.selectedRoute == SelectedRoute.PICKUP && !it.isLoading } }
        val bowl = MenuJobsScreenTest.openFromSearch("Green", "Green Bowl")
        val share = bowl.getString(R.string.page_restaurant_toolbar_menu_share)
        val info = Screen.awaitText(bowl) {
            Screen.nodes(bowl, merged = true).firstOrNull { share in MenuJobsScreenTest.texts(it) }?.parent?.children
                ?.let { row -> row.getOrNull(row.indexOfFirst { share in MenuJobsScreenTest.texts(it) } + 1) }
        }
        info.config[SemanticsActions.OnClick].action!!.invoke()
        val days = bowl.resources.getStringArray(R.array.weekdays_array).map { it.take(3) }
        Screen.awaitText(bowl) { texts -> texts.takeIf { bowl.getString(R.string.page_restaurant_opening_hours_title) in it && it.containsAll(days) } }

        // Back on delivery, the discount's sheet opened while the backend is out of reach says the request failed.
        ShadowDialog.getLatestDialog()?.dismiss()
        val (again, againList) = Screen.guestHomeList()
        Screen.click(again, tag = "restaurantListAddress")
        Screen.click(TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView,
            text = again.getString(R.string.dialog_selected_route_delivery))
        TestBackend.await(Duration.ofMillis(200)) { againList.viewModel.state.value.uiState.takeIf { it.selectedRoute == SelectedRoute.DELIVERY && !it.isLoading } }
        val menuLoads = { synchronized(Backend.log) { Backend.log.count { it.startsWith("GET v1/Restaurants/102/Menu") } } }
        val loaded = menuLoads()
        val offline = MenuJobsScreenTest.openFromSearch("Sakura", "Sakura Sushi")
        TestBackend.await(Duration.ofMillis(200)) { (menuLoads() >= loaded + 2).takeIf { it } } // the menu loads, and again with the cart
        Backend.stop()
        MenuJobsScreenTest.tap(offline, discount)
        TestBackend.await(Duration.ofMillis(200)) { MenuJobsScreenTest.sheetTexts().takeIf { offline.getString(R.string.error_message_general) in it } }
        Backend.start()
    }
}
