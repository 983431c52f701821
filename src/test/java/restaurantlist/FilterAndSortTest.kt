/*
 * Drives the restaurant list's view model, resolved from Koin, through a guest address, the kosher
 * cuisine filter and the minimum-order sort, and checks the visible restaurant ids after each
 * step. A collector on the main dispatcher copies every emitted state into a local variable, and
 * each check polls that copy through TestBackend.await until its lambda returns a non-null value.
 * The filter is applied only once the unfiltered list shows more than two restaurants, so the
 * narrowing to two is a real change.
 */
package restaurantlist

import android.os.Looper
import app.preferences2.CuisinesCache
import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantListState
import app.sorting.SortingOptionsSource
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
import java.time.Duration
import backend.TestBackend.await

/** Job 15: the filter sheet's kosher option and the sort sheet's "minimum order" narrow and order the DISCOVER list. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class FilterAndSortTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun kosherFilterAndMinimumOrderSort() {
        val koin = GlobalContext.get()
        val street = backend.Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        val home = TestBackend.guestAddress()
        val viewModel = koin.get<BaseRestaurantListViewModel>()
        var state = RestaurantListState()
        // Each emission overwrites state, so shown() always reads the latest collected state.
        CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect { state = it } }
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(home)
        // Keeps only Restaurant rows of the visible list and returns their ids in display order,
        // ignoring any other row types.
        fun shown() = state.uiState.visibleList.filterIsInstance<Restaurant>().map { it.id }
        // takeIf yields null until more than two restaurants show, which keeps await polling.
        await(Duration.ofMillis(50)) { shown().takeIf { it.size > 2 } }

        val kosher = koin.get<CuisinesCache>().cuisineItems.first { it.key == "kosher" }
        viewModel.onEvent(RestaurantListAction.AddFilter(kosher, true))
        // Compared as a set because order is not checked until a sort is chosen; await polls until
        // exactly two remain.
        assertEquals(setOf(101, 106), await(Duration.ofMillis(50)) { shown().toSet().takeIf { it.size == 2 } })

        // Options are loaded before primaryOptions is read for the "minimumOrder" key.
        val sorts = koin.get<SortingOptionsSource>().apply { loadOptions(null) }
        viewModel.onEvent(RestaurantListAction.SetSortPreference(sorts.primaryOptions.first { it.key == "minimumOrder" }))
        // Minimum order 50 before 60.
        assertEquals(listOf(101, 106), await(Duration.ofMillis(50)) { shown().takeIf { state.uiState.selectedSortPreference != null } })
    }
}
