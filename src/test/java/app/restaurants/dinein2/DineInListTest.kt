package app.restaurants.dinein2

import android.os.Looper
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
import restaurants.list.ui.DineInListUiState
import java.time.Duration
import backend.TestBackend.await

/** Job 56: the DINE_IN tab lists the sit-in restaurants around the current address. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class DineInListTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun dineInTabListsSitInRestaurantsNearby() {
        val koin = GlobalContext.get()
        val street = backend.Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        val home = TestBackend.guestAddress()
        // The tab's view model, as its fragment gets it from Koin, with the screen collecting its state.
        val viewModel = koin.get<DineInViewModelBase>()
        var state = DineInListUiState()
        CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect { state = it } }
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(home)

        val shown = await(Duration.ofMillis(50)) { state.restaurantList.filterIsInstance<Restaurant>().takeIf { it.isNotEmpty() } }
        // Green Bowl and Cafe Rothschild seat guests within the search box; the Haifa branch is far away.
        assertEquals(setOf(104, 106), shown.map { it.id }.toSet())
    }
}
