package app.location.addresses2

import backend.TestBackend
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import route.usecases.CurrentRouteSupplier
import route.usecases.PendingFlowSupplier

/** Job 7: the addresses sheet's delivery/pickup segment sets the order route the rest of the app reads. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ChooseRouteTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun segmentSetsTheOrderRoute() {
        val koin = GlobalContext.get()
        // The sheet's view model, as UserAddressesBottomSheetFragment gets it from Koin.
        val viewModel = koin.get<AddressesListViewModel>()
        assertEquals(SelectedRoute.DELIVERY, koin.get<CurrentRouteSupplier>()())

        // What the segment's DeliveryTypeSelectedHandler runs when the user taps "pickup".
        runBlocking { UpdateSelectedRoutePicker(viewModel, SelectedRoute.PICKUP).perform() }
        assertEquals(SelectedRoute.PICKUP, koin.get<CurrentRouteSupplier>()())
        assertEquals(SelectedRoute.PICKUP, koin.get<PendingFlowSupplier>()().value)

        runBlocking { UpdateSelectedRoutePicker(viewModel, null).perform() } // no segment data: back to delivery
        assertEquals(SelectedRoute.DELIVERY, koin.get<CurrentRouteSupplier>()())
    }
}
