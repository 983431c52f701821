package app.address4

import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 7 on screen: Home's address header opens the addresses sheet; its pickup segment switches the list to pickup. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.address4"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class RouteSegmentScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun pickupSegmentSwitchesTheList() {
        ShadowChoreographer.setPaused(true)
        val (home, list) = Screen.guestHomeList()
        val state = { list.viewModel.state.value.uiState }
        TestBackend.await(Duration.ofMillis(200)) { state().takeIf { it.selectedRoute == SelectedRoute.DELIVERY && !it.isLoading } }

        Screen.click(home, tag = "restaurantListAddress")
        Screen.click(sheet(), text = home.getString(R.string.dialog_selected_route_pickup))

        TestBackend.await(Duration.ofMillis(200)) { state().selectedRoute.takeIf { it == SelectedRoute.PICKUP } }
        // The list's top bar offers its filter off delivery only.
        val filter = home.getString(R.string.page_home_quick_action_filter)
        Screen.awaitText(home) { texts -> texts.firstOrNull { it == filter } }
    }

    /** The addresses sheet's window (a modal bottom sheet is a dialog of its own). */
    private fun sheet() = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
}
