package app.groceries.menu

import app.flowstate.ResultState
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 21: opening a restaurant shows its name and its menu's categories, loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class OpenMenuTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun opensTheMenuOfARestaurant() {
        // The menu screen's view model, as RestaurantFragmentCompose gets it from Koin; the events its onCreate and onResume send.
        val viewModel = GlobalContext.get().get<RestaurantInfoViewModel>()
        viewModel.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        viewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)

        val menu = await { (viewModel.state.value.uiState.menuState as? ResultState.Success)?.data }
        // The route (and so the restaurant) and the menu load side by side; the restaurant may come last.
        val restaurant = await { (viewModel.state.value.uiState.restaurantState as? ResultState.Success)?.data }.restaurant
        assertEquals("Napoli Pizza", restaurant?.name)
        assertEquals(listOf("Pizzas", "Drinks"), menu.items.map { (it as CategoryMenuItem).name })
    }
}
