/*
 * Checks that the dine-in search, once the cuisines are cached and the dine-in list has
 * restaurants for the guest address, answers a query with the matching cuisine and reports a
 * cuisine click when that result is picked. The steps run in a fixed order: fetch the cuisines,
 * select the address so the dine-in view model loads, switch the search to dine-in, type, then
 * click. Each step waits with the file's own await, which idles the main looper between polls so
 * that coroutines launched on Dispatchers.Main actually run.
 */
package app.search.dineinexperience

import android.os.Looper
import app.preferences2.CuisinesSource
import app.restaurants.dinein2.DineInViewModelBase
import app.search.dineinexperience.contract.SearchEffect
import app.search.dineinexperience.contract.SearchIntent
import app.search.models.CuisineItem
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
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

/** Job 58: the dine-in search finds the cuisines of the sit-in restaurants nearby and opens the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class DineInSearchTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun dineInSearchFindsNearbyCuisines() {
        val koin = GlobalContext.get()
        val street = backend.Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        val home = TestBackend.guestAddress()
        // The Home shell loads the cuisines at start (HomeNavigationViewModel.initialize).
        val cuisines = koin.get<CuisinesSource>()
        // Both calls run in one coroutine, so getCuisines starts only after fetchCuisines returns;
        // launch itself returns at once, which is why the next line polls the cache.
        CoroutineScope(Dispatchers.Main).launch { cuisines.fetchCuisines(); cuisines.getCuisines() }
        await { cuisines.cachedCuisines.takeIf { it.isNotEmpty() } }
        // The DINE_IN tab loads its restaurants for the address; its search looks within them.
        val list = koin.get<DineInViewModelBase>()
        var listed = 0
        // Only the size is kept: a count above zero means the address reached the dine-in view
        // model and its load finished.
        CoroutineScope(Dispatchers.Main).launch { list.uiState.collect { listed = it.restaurantList.size } }
        // Selecting the address starts the load that the collector above observes.
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(home)
        await { listed.takeIf { it > 0 } }
        val search = koin.get<SearchViewModelBase>()
        val effects = ArrayList<SearchEffect>()
        // Effects go into a list so that the click's effect can be checked after it is sent.
        CoroutineScope(Dispatchers.Main).launch { search.events.collect { effects.add(it) } }
        search.onIntent(SearchIntent.DineInToggled(true))
        Thread.sleep(1000) // the toggle reloads the recent searches in the background; the user types after
        search.onIntent(SearchIntent.QueryChanged("sal"))
        // The state lambda makes a timeout report the search's current UI state.
        val found = await({ search.uiState.value }) { search.uiState.value.results.filterIsInstance<CuisineItem>().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Salads"), found.map { it.id }) // Green Bowl (salads) seats guests nearby.

        search.onIntent(SearchIntent.ResultClicked(found.first()))
        // The picked cuisine must produce CuisineClick as the first effect collected.
        assertEquals(SearchEffect.CuisineClick, await { effects.firstOrNull() })
    }

    /**
     * Makes up to 200 attempts. Each one advances the main looper by 50 ms of virtual time, checks
     * value, then sleeps 50 ms of real time so that background threads can progress, which gives
     * about 10 seconds in all. The return inside repeat leaves await itself, because repeat is
     * inline.
     */
    private fun <T> await(state: () -> Any? = { null }, value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        // On timeout, fails with the given state and the backend's call log.
        error("timed out; ${state()}; backend calls: " + backend.Backend.log)
    }
}
