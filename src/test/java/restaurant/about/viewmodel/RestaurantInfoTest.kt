package restaurant.about.viewmodel

import android.os.Looper
import app.flowstate.ResultState
import app.groceries.menu.RestaurantInfoViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 24: from a restaurant's menu, its info page shows the about text, phone, kosher level and open times. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class RestaurantInfoTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun showsTheRestaurantInfo() {
        val koin = GlobalContext.get()
        // The menu screen loads the restaurant (its onCreate and onResume events); its info button hands that restaurant to RestaurantAboutFragment.
        val menu = koin.get<RestaurantInfoViewModel>()
        menu.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        menu.handleEvent(RestaurantMenuEvent.OnSortChanged)
        val restaurant = await { (menu.state.value.uiState.restaurantState as? ResultState.Success)?.data?.restaurant }

        // The info screen's view model, as RestaurantAboutFragment gets it from Koin, and the call its onViewCreated makes.
        val viewModel = koin.get<AboutViewModelBase>()
        viewModel.onRestaurantAboutCreated(restaurant)
        val about = await { (viewModel.uiState.value as? ResultState.Success)?.data }

        assertEquals("Napoli Pizza", about.restaurantName)
        assertEquals("Neapolitan pizza from a wood-fired oven since 1998.", about.aboutText)
        assertEquals("03-5550101", about.phoneNumber)
        assertEquals("Kosher", about.restaurantKoshernessLevel)
        assertEquals(SelectedRoute.DELIVERY, about.openTimes.first().selectedRoute)
        assertTrue(about.openTimes.first().openTimesItems.isNotEmpty())
    }
}
