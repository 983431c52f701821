package app.groceries.menu

import android.os.Looper
import app.flowstate.ResultState
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
import com.alvora.tbapp.features.dish.models.DishAction
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 23: a dish of the grocery catalogue not yet in the cart opens the dish screen to add one of it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class GroceriesOpenDishTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun aCatalogueDishOpensTheDishScreen() {
        val koin = GlobalContext.get()
        val menuViewModel = koin.get<RestaurantInfoViewModel>()
        menuViewModel.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(105, false, null, true, false, null, false, 0, -1, null)))
        menuViewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
        await { menuViewModel.state.value.uiState.menuState as? ResultState.Success }

        val catalogue = koin.get<RestaurantMenuActions>()
        val events = mutableListOf<MenuNavigation>()
        val screen = GlobalScope.launch(Dispatchers.Unconfined) {
            launch { catalogue.uiState.collect {} }
            catalogue.navigationEvents.collect { events += it }
        }
        val dish = await { catalogue.uiState.value.menu.firstOrNull { it.dataList.isNotEmpty() }?.dataList?.first() }
        catalogue.openDish(dish)
        val opened = await { events.filterIsInstance<MenuNavigation.NavigateToDish>().firstOrNull() }
        screen.cancel()
        assertEquals(dish.dishId, opened.dish.dishId)
        assertEquals(1, opened.dish.quantity)
        assertEquals(DishAction.ADD, opened.dishAction)
        assertEquals(105, opened.restaurantId)
        assertEquals("City Market", opened.restaurantName)
    }

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; backend calls: " + backend.Backend.log)
    }
}
