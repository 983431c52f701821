/*
 * Checks the dine-in restaurant page's view model. One coroutine keeps the UI state collected and
 * another records events. The test loads restaurant 104 and checks its name. It then triggers the
 * map and details actions and expects exactly two events, in call order: a navigate event with the
 * same coordinates, and a share event for restaurant 104.
 */
package app.restaurants.dinein

import android.os.Looper
import backend.TestBackend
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
import restaurant.events.RestaurantEvent
import java.time.Duration
import backend.TestBackend.await

/** Job 57: a dine-in restaurant's page loads the restaurant, and its buttons navigate there and share it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class DineInRestaurantTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun pageLoadsAndNavigatesAndShares() {
        // The page's view model, as DineInRestaurantFragment gets it from Koin, with the screen collecting state and events.
        val viewModel = GlobalContext.get().get<DineInViewModelBase>()
        val events = ArrayList<RestaurantEvent>()
        // This collector drops every value. The state is read below through value.
        CoroutineScope(Dispatchers.Main).launch { viewModel.getUiState().collect {} }
        // Both collectors start only when the main looper runs the launched coroutines. The awaits
        // below give them that time.
        CoroutineScope(Dispatchers.Main).launch { viewModel.getEvents().collect { events.add(it) } }
        viewModel.loadRestaurant(104, "DineInRestaurantList")

        // await polls every 50 ms until restaurantData is non-null.
        val restaurant = await(Duration.ofMillis(50)) { viewModel.getUiState().value.restaurantData }
        assertEquals("Green Bowl", restaurant.name)
        viewModel.onMapClicked(32.064, 34.7748)
        viewModel.onRestaurantDetailsClicked()
        // Waits for exactly two events. The index checks below rely on them arriving in the order
        // the two calls were made.
        await(Duration.ofMillis(50)) { events.takeIf { it.size == 2 } }
        assertEquals(RestaurantEvent.OnNavigateClicked(32.064, 34.7748), events[0])
        assertEquals(104, (events[1] as RestaurantEvent.OnShareRestaurantClicked).restaurant?.id)
    }
}
