/*
 * Checks that a dish search returns only the dishes of the restaurants that the Discover list
 * loaded for the guest address. The order matters: the list's state collector is launched, the
 * address is selected, and the test waits for restaurants before the query is set. Both waits use
 * TestBackend.await with a 50 ms step.
 */
package app.search2

import android.os.Looper
import app.flowstate.UiState
import app.restaurantlist.ui.RestaurantListState
import app.search.models.DishItem
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import restaurantlist.BaseRestaurantListViewModel
import java.time.Duration
import backend.TestBackend.await

/** Job 16: the SEARCH tab finds the dishes of the restaurants that deliver to the current address. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class SearchTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun searchFindsDishesOfTheListedRestaurants() {
        val koin = GlobalContext.get()
        val street = backend.Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        val home = TestBackend.guestAddress()
        // The DISCOVER tab loads the list for the address first; search looks within it.
        val list = koin.get<BaseRestaurantListViewModel>()
        var listState = RestaurantListState()
        // Keeps the latest list state so the wait below can read it.
        CoroutineScope(Dispatchers.Main).launch { list.state.collect { listState = it } }
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(home)
        // The list also holds other item types, so only Restaurant items count toward the list
        // having loaded.
        await(Duration.ofMillis(50)) { listState.uiState.restaurantList.filterIsInstance<Restaurant>().takeIf { it.isNotEmpty() } }

        val search = koin.get<SearchViewModelBase>()
        search.setQuery("roll")
        // The results count only once they are a non-empty Success payload. Any other UiState, or
        // an empty list, yields null, so await keeps polling.
        val results = await(Duration.ofMillis(50)) { ((search.results.value as? UiState.Success)?.component1() as? List<*>)?.takeIf { it.isNotEmpty() } }
        // The comparison is of lists, so the two dishes must also come in this order.
        assertEquals(listOf("Salmon roll", "Avocado roll"), results.filterIsInstance<DishItem>().map { it.title })
        // Each dish's subtitle names its restaurant, and both dishes must come from one
        // restaurant.
        assertEquals(setOf("Sakura Sushi"), results.filterIsInstance<DishItem>().map { it.subtitle }.toSet())
    }
}
