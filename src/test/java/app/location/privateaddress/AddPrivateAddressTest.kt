package app.location.privateaddress

import address.repository.AddressDataSource
import android.os.Looper
import app.flowstate.Result2
import backend.Backend
import backend.Catalog
import backend.Store
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import location.LocationEvent
import location.search.LocationSelector
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 3: a guest picks a place, adds the optional details and saves; the address becomes the cart's delivery address. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AddPrivateAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun savedAddressBecomesTheDeliveryAddress() {
        val koin = GlobalContext.get()
        // The search screen resolves the chosen place through the app's backend (the place id here is "lat,lng"); its view
        // model (AddLocationViewModel) can't be built on this JVM: its Places client needs java.lang.MatchException.
        val street = Catalog.data.cities.first { it.id == 5000 }.streets.first()
        val picked = runBlocking { koin.get<LocationSelector>().invoke("${street.lat},${street.lng}", street.name, false) }
        val address = (picked as LocationEvent.Selected).address.copy(floor = "3", comments = "Ring twice")

        // The details step's view model, as OptionalAddressDetailsFragment gets it from Koin.
        val viewModel = koin.get<AddPrivateAddressViewModelBase>()
        val result = runBlocking { viewModel.onSaveAddressClicked(address) }
        assertTrue("not saved: $result; backend ${Backend.log}", result is Result2.Success)
        assertTrue(Store.carts.containsKey(koin.get<ShoppingCartRepositoryApi>().getShoppingCartGuid()))

        viewModel.onAddressSavedSuccessfully(address)
        shadowOf(Looper.getMainLooper()).idle()
        val addresses = koin.get<AddressDataSource>()
        assertSame(address, addresses.getCurrentAddress())
        assertTrue(runBlocking { addresses.loadAddresses() }.any { it.streetName == street.name && it.floor == "3" })
    }
}
