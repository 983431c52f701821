package deeplinkaddress

import address.AddressView
import address.repository.AddressDataSource
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Catalog
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 6: a deep link asks for the address; a saved one is picked, or a searched place gets its house number and is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class DeepLinkAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    /** What DeepLinkAddressFragment shows, as the presenter tells it. */
    private class Screen : AddressView, DeepLinkAddressView, LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        var shown: List<UserAddress>? = null; var resolved: UserAddress? = null; var saved: UserAddress? = null
        var finished = false; var error: String? = null
        override fun showAddresses(items: List<UserAddress>) { shown = items }
        override fun setUserAddress(userAddress: UserAddress) { resolved = userAddress }
        override fun onAddressSaved(localAddress: UserAddress) { saved = localAddress }
        override fun finishWithResult() { finished = true }
        override fun showError(error: String) { this.error = error }
        override fun setSubmitEnabled(enabled: Boolean) {}
        override fun setLoading(value: Boolean) {}
        override fun hideLoading() {}
        override fun onError(error: String) {}
        override fun refreshLocation() { error = "missing street" }
        override fun showMessage(message: String) {}
        override fun onAddressChosen(address: UserAddress) {}
        override fun onPredictionSelected(prediction: AutocompletePrediction) {}
    }

    @Test
    fun deepLinkSetsTheDeliveryAddress() {
        val koin = GlobalContext.get()
        val addresses = koin.get<AddressDataSource>()
        val home = UserAddress().apply { addressId = 21; cityId = 5000; cityName = "Tel Aviv"; streetName = "Dizengoff"; houseNumber = "50" }
        runBlocking { addresses.createAddress(home, null, false) }

        // The fragment's presenter, as it gets it from Koin, attached to the screen.
        val screen = Screen()
        val presenter = koin.get<DeepLinkAddressPresenter>()
        presenter.attach(screen, screen.lifecycle)
        presenter.loadAddresses()
        assertTrue(await { screen.shown }.any { it.addressId == 21 })
        presenter.selectAddress(home)
        assertTrue(screen.finished)
        assertSame(home, addresses.getCurrentAddress())

        // A searched place (the backend's place id is "lat,lng"), then its house number, as the area's fullAddress gives it.
        val street = Catalog.data.cities.first { it.id == 5000 }.streets.first()
        presenter.selectPrediction("${street.lat},${street.lng}", street.name)
        val place = await { screen.resolved ?: screen.error?.let { error(it) } }
        presenter.chooseAddress(place.apply { houseNumber = "7" })
        val saved = await { screen.saved ?: screen.error?.let { error(it) } }
        assertSame(saved, addresses.getCurrentAddress())
        assertTrue(runBlocking { addresses.loadAddresses() }.any { it.streetName == street.name && it.houseNumber == "7" })
    }

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; backend calls: " + backend.Backend.log)
    }
}
