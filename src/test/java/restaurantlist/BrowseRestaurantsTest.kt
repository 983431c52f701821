package restaurantlist

import android.os.Looper
import app.restaurantlist.ui.RestaurantListState
import backend.Shop
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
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
import backend.TestBackend.await

/** Job 14: the DISCOVER list shows the restaurants that deliver to the current address. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class BrowseRestaurantsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun listShowsTheRestaurantsForTheAddress() {
        val koin = GlobalContext.get()
        val street = backend.Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        val home = TestBackend.guestAddress()
        // The screen's view model, as RestaurantListFragment gets it from Koin, with the screen collecting its state.
        val viewModel = koin.get<BaseRestaurantListViewModel>()
        var state = RestaurantListState()
        CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect { state = it } }
        // The user picks the delivery address on the addresses sheet.
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(home)

        val shown = await { state.uiState.restaurantList.filterIsInstance<Restaurant>().takeIf { it.isNotEmpty() } }
        val expected = Shop.search(1, street.lat, street.lng, null, emptyList(), null).map { it.id }
        assertEquals(expected.toSet(), shown.map { it.id }.toSet())
        // The stand-in's collection (restaurants of one group) shows as a carousel.
        assertEquals(listOf("Cafe Rothschild"), state.uiState.restaurantList.filterIsInstance<CarouselItem>().map { it.carouselTitle })
    }
}
