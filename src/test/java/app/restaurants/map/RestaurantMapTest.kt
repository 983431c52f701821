package app.restaurants.map

import android.os.Looper
import app.cytevex.CyteVexUiState
import backend.TestBackend
import com.google.android.gms.maps.model.LatLng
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

/** Job 17: the map shows the restaurants around the searched area as cluster items at their coordinates. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class RestaurantMapTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun mapPlacesNearbyRestaurantsAtTheirCoordinates() {
        val koin = GlobalContext.get()
        val street = backend.Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        // The map screen's view model from Koin, with the screen collecting its restaurants.
        val viewModel = koin.get<MapViewModelBase>()
        var state = CyteVexUiState()
        CoroutineScope(Dispatchers.Main).launch { viewModel.restaurantsFlow.collect { state = it } }
        // The dine-in map is shown and the user searches the area around a Tel Aviv street.
        viewModel.setMapVisible(true)
        viewModel.searchRestaurantOnCurrentArea(LatLng(street.lat, street.lng))

        val items = await(Duration.ofMillis(50)) { state.visibleList.takeIf { it.isNotEmpty() } }
        // The restaurants seating guests around the address, each placed where the backend says it is.
        val expected = backend.Catalog.data.restaurants.filter { it.id in setOf(104, 106) }
        assertEquals(expected.map { it.id }.toSet(), items.map { it.restaurant.id }.toSet())
        expected.forEach { res ->
            val position = items.first { it.restaurant.id == res.id }.position
            assertEquals(res.lat, position.latitude, 1e-6)
            assertEquals(res.lng, position.longitude, 1e-6)
        }
    }
}
