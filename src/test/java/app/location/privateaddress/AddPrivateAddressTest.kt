package app.location.privateaddress

import address.repository.AddressDataSource
import android.os.Looper
import app.flowstate.Result2
import backend.Backend
import backend.PlacesStandIn
import backend.TestBackend.await
import app.flowstate.UiState
import app.location.addresses2.AddressesViewModelBase
import autocomplete.AutoCompleteItem
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.koin.dsl.module
import backend.Store
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import location.LocationEvent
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

/**
 * Jobs 1 and 3: the address search of the wizard's address step and the add-address screen finds a street, the user picks
 * it, adds the optional details and saves; the address becomes the cart's delivery address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AddPrivateAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun savedAddressBecomesTheDeliveryAddress() {
        // Google's Places server can't be had here: its stand-in answers from the backend stand-in's streets.
        GlobalContext.loadKoinModules(module { single<PlacesClient> { PlacesStandIn.client() } })
        val koin = GlobalContext.get()
        // The search's view model, as both screens get it from Koin; the user types, then taps a suggestion.
        val search = koin.get<AddressesViewModelBase>()
        search.setAddressSearch("Dizengoff 50", false)
        val found = await { (search.locationState.value as? UiState.Success)?.data?.filterIsInstance<AutoCompleteItem.LocationItem>() }
        assertEquals(listOf("Dizengoff 50, Tel Aviv"), found.map { it.text })
        val events = mutableListOf<LocationEvent>()
        val screen = GlobalScope.launch(Dispatchers.Unconfined) { search.navigationEvents.collect { events += it } }
        search.submitPrivateAddress(found[0].placeId, found[0].text, false)
        val picked = await { events.firstOrNull() }
        screen.cancel()
        val address = (picked as LocationEvent.Selected).address.copy(floor = "3", comments = "Ring twice")
        assertEquals("Dizengoff", address.streetName)

        // The details step's view model, as OptionalAddressDetailsFragment gets it from Koin.
        val viewModel = koin.get<AddPrivateAddressViewModelBase>()
        val result = runBlocking { viewModel.onSaveAddressClicked(address) }
        assertTrue("not saved: $result; backend ${Backend.log}", result is Result2.Success)
        assertTrue(Store.carts.containsKey(koin.get<ShoppingCartRepositoryApi>().getShoppingCartGuid()))

        viewModel.onAddressSavedSuccessfully(address)
        shadowOf(Looper.getMainLooper()).idle()
        val addresses = koin.get<AddressDataSource>()
        assertSame(address, addresses.getCurrentAddress())
        assertTrue(runBlocking { addresses.loadAddresses() }.any { it.streetName == "Dizengoff" && it.floor == "3" })
    }
}
