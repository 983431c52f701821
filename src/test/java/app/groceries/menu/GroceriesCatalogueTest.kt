package app.groceries.menu

import android.os.Looper
import app.flowstate.ResultState
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 23: a grocery store's catalogue (GroceriesItemsFragment) lists the store's categories from the menu the app loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class GroceriesCatalogueTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun showsTheGroceryCatalogue() {
        val koin = GlobalContext.get()
        // The store's page first (RestaurantFragmentCompose), from which a category opens the catalogue.
        val menuViewModel = koin.get<RestaurantInfoViewModel>()
        menuViewModel.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(105, false, null, true, false, null, false, 0, -1, null)))
        menuViewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
        await { menuViewModel.state.value.uiState.menuState as? ResultState.Success }

        val catalogue = koin.get<RestaurantMenuActions>()
        val screen = GlobalScope.launch(Dispatchers.Unconfined) { catalogue.uiState.collect {} }
        val state = await { catalogue.uiState.value.takeIf { it.menu.isNotEmpty() } }
        screen.cancel()
        assertEquals("City Market", state.restaurantData?.name)
        val names = state.menu.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("Fruit and vegetables", "Dairy", "Drinks")))
        assertEquals(0, state.totalShoppingCartItems)
    }
}
