package app.groceries.menu

import app.flowstate.ResultState
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.features.dish.models.DishAction
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 23: a grocery store's catalogue (GroceriesItemsFragment), opened from the store's page (RestaurantFragmentCompose). */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class GroceriesCatalogueTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    private fun openCatalogue(): RestaurantMenuActions {
        val koin = GlobalContext.get()
        val menuViewModel = koin.get<RestaurantInfoViewModel>()
        menuViewModel.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(105, false, null, true, false, null, false, 0, -1, null)))
        menuViewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
        await { menuViewModel.state.value.uiState.menuState as? ResultState.Success }
        return koin.get<RestaurantMenuActions>()
    }

    @Test
    fun showsTheGroceryCatalogue() {
        val catalogue = openCatalogue()
        val screen = GlobalScope.launch(Dispatchers.Unconfined) { catalogue.uiState.collect {} }
        val state = await { catalogue.uiState.value.takeIf { it.menu.isNotEmpty() } }
        screen.cancel()
        assertEquals("City Market", state.restaurantData?.name)
        val names = state.menu.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("Fruit and vegetables", "Dairy", "Drinks")))
        assertEquals(0, state.totalShoppingCartItems)
    }

    /** A dish of the catalogue not yet in the cart opens the dish screen to add one of it. */
    @Test
    fun aCatalogueDishOpensTheDishScreen() {
        val catalogue = openCatalogue()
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
}
