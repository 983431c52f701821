package app.map.dinein

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.cytevex.CyteVexUiState
import app.restaurants.map.MapViewModelBase
import backend.TestBackend
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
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
import restaurants.routes.RoutesViewModel
import java.time.Duration

/** Job 58, map half: the dine-in map shows the sit-in restaurants of the area; a filter chip of its sheet narrows them. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "app.map.dinein"] // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest),
)
class MapDineInFilterTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun newRestaurantsChipNarrowsTheDineInMap() {
        val koin = GlobalContext.get()
        val home = TestBackend.guestAddress()
        // The map screen's view model, as MapDineInExperienceFragment gets it, opened from the dine-in tab.
        val viewModel = koin.get<MapViewModelBase>()
        var state = CyteVexUiState()
        CoroutineScope(Dispatchers.Main).launch { viewModel.restaurantsFlow.collect { state = it } }
        viewModel.setMapVisible(true)
        viewModel.searchRestaurantOnCurrentArea(LatLng(home.addressLat, home.addressLong))
        assertEquals(setOf(104, 106), TestBackend.await(Duration.ofMillis(50)) { ids(state).takeIf { it.isNotEmpty() } })

        // The sheet's "new" chip (DineInFilterSheet lists the route's options), toggled through the screen's handler.
        val newChip = koin.get<RoutesViewModel>().getRoutesFor(SelectedRoute.SITTING).first { it.key == "new" }
        FilterToggleHandler(viewModel, mutableStateOf<List<Restaurant>>(emptyList()))(true, newChip)
        assertEquals(setOf(104), TestBackend.await(Duration.ofMillis(50)) { ids(state).takeIf { it == setOf(104) } }) // Green Bowl is new; Cafe Rothschild is not
    }

    private fun ids(state: CyteVexUiState) = state.visibleList.map { it.restaurant.id }.toSet()

}
