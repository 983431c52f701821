/*
 * Checks that a typed address with a lettered house number reaches a selection event that keeps
 * that number. It swaps in a Places client and searches through the address view model. It then
 * waits for the first location suggestion and submits it as a private address while collecting
 * navigation events. The first event must be Selected with house number 12A.
 */
package app.location.privateaddress

import app.flowstate.UiState
import app.location.addresses2.AddressesViewModelBase
import autocomplete.AutoCompleteItem
import backend.PlacesStandIn
import backend.TestBackend
import backend.TestBackend.await
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import location.LocationEvent
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: a searched address whose house number holds a letter ("Dizengoff 12A") is picked with that number. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class LetteredHouseNumberTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun houseNumberWithALetterIsSelected() {
        // The client binding is loaded before the view model is fetched on the next line, so that
        // fetch can resolve it.
        GlobalContext.loadKoinModules(module { single<PlacesClient> { PlacesStandIn.client() } })
        val search = GlobalContext.get().get<AddressesViewModelBase>()
        search.setAddressSearch("Dizengoff 12A", false)
        // found is used as non-null below, so await only returns a non-null result of its lambda.
        // Loading, Error, or a list with no LocationItem keeps it waiting.
        val found = await { (search.locationState.value as? UiState.Success)?.data?.filterIsInstance<AutoCompleteItem.LocationItem>()?.firstOrNull() }
        val events = mutableListOf<LocationEvent>()
        // Collection starts before submitPrivateAddress so its event is not missed.
        // Dispatchers.Unconfined runs the collector in this thread until its first suspension, so
        // it is subscribed by the time launch returns.
        val screen = GlobalScope.launch(Dispatchers.Unconfined) { search.navigationEvents.collect { events += it } }
        search.submitPrivateAddress(found.placeId, found.text, false)
        val picked = await { events.firstOrNull() }
        // Stops the GlobalScope collector so it does not outlive the test.
        screen.cancel()
        // The message is the picked event itself, so a failure shows what arrived.
        assertTrue("$picked", picked is LocationEvent.Selected && picked.address.houseNumber == "12A")
    }
}
