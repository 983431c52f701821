package app.restaurants.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.route.RouteHolder
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.restaurants.map.dine_in.MapDineInExperienceActivity
import com.alvora.tbapp.features.restaurants.menu.dinein.DineInRestaurantActivity
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.search_dine_in_experience.SearchDineInExperienceActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Jobs 56-58 from Home: with the sit-in route, the Dine in tab lists the sit-in restaurants; a row opens the dine-in page,
 * whose order button opens the menu (a kosher restaurant's menu knows it) and whose pay button goes back to Home for the
 * cashier code; the list's map and search buttons open theirs, and the search names matching cuisines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.restaurants.ui"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class DineInScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun dineInTabOpensPageMapAndSearch() {
        ShadowChoreographer.setPaused(true)
        // The user chose to sit in at a restaurant: Home shows the Dine in tab in place of Search.
        GlobalContext.get().get<RouteHolder>().route = SelectedRoute.SITTING
        val (home, _) = Screen.guestHomeList()
        Screen.click(home, text = home.getString(R.string.bottom_navigation_dine_in))

        // Cafe Rothschild (kosher) seats guests near the address: its card (name, cuisines, distance), not its group's header.
        val row = TestBackend.await(Duration.ofMillis(300)) {
            Screen.nodes(home, merged = true).firstOrNull { node -> SemanticsActions.OnClick in node.config &&
                node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }.let { it.size > 2 && it[0] == "Cafe Rothschild" } }
        }
        row.config[SemanticsActions.OnClick].action!!()
        val pageIntent = started(home)
        assertEquals(DineInRestaurantActivity::class.java.name, pageIntent.component!!.className)
        val page = Robolectric.buildActivity(DineInRestaurantActivity::class.java, pageIntent).setup().get()
        Screen.click(page, text = page.getString(R.string.page_dine_in_restaurant_order))
        val menu = started(page)
        assertEquals(OrderActivity::class.java.name, menu.component!!.className)
        assertEquals(106 to true, menu.getIntExtra("restaurant_id", 0) to menu.getBooleanExtra("is_kosher", false))
        // Paying at the table starts the cashier-code flow, which returns to Home.
        Screen.click(page, text = page.getString(R.string.bottom_navigation_cashier_code))
        assertEquals(HomeNavigationActivity::class.java.name, started(page).component!!.className)

        Screen.click(home, text = home.getString(R.string.page_dine_in_res_list_show_on_map))
        assertEquals(MapDineInExperienceActivity::class.java.name, started(home).component!!.className)
        Screen.click(home, text = home.getString(R.string.page_dine_in_res_list_search_hint))
        val searchIntent = started(home)
        assertEquals(SearchDineInExperienceActivity::class.java.name, searchIntent.component!!.className)
        // The search names the cuisines that match the query (the names under the server's language key).
        val search = Robolectric.buildActivity(SearchDineInExperienceActivity::class.java, searchIntent).setup().get()
        Screen.type(search, "Brea") { true }
        Screen.awaitText(search) { texts -> texts.takeIf { "Breakfast" in it } }
    }

    private fun started(activity: android.app.Activity): Intent =
        TestBackend.await(Duration.ofMillis(100)) { shadowOf(activity).nextStartedActivity }
}
