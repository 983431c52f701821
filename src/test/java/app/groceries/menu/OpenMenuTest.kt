package app.groceries.menu

import android.os.Looper
import app.flowstate.ResultState
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 21: open a restaurant's menu; the app's own view model loads the restaurant and its menu from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class OpenMenuTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { backend.TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun opensTheMenuOfARestaurant() {
        val viewModel = GlobalContext.get().get<RestaurantMenuViewModel>()
        viewModel.handleEvent(
            RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null))
        )
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value.uiState.menuState !is ResultState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val menu = viewModel.state.value.uiState.menuState
        assertTrue("menu not loaded: $menu, restaurant: ${viewModel.state.value.uiState.restaurantState}, backend: ${backend.Backend.log}", menu is ResultState.Success)
        val names = (menu as ResultState.Success).data.items.map { (it as CategoryMenuItem).name }
        assertTrue(names.toString(), "Pizzas" in names)
    }
}
