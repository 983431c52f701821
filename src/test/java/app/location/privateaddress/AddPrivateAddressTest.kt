package app.location.privateaddress

import address.repository.AddressDataSource
import app.flowstate.Result2
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: the add-address screen saves a private address and makes it the current one. */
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
    fun savedAddressBecomesCurrent() {
        val koin = GlobalContext.get()
        // The screen's view model, as AddPrivateAddressFragment gets it from Koin.
        val viewModel = koin.get<AddPrivateAddressViewModelBase>()
        val address = UserAddress().apply { addressId = 21; cityId = 5000; cityName = "Tel Aviv"; streetID = 1; streetName = "Dizengoff"; houseNumber = "50" }

        val result = runBlocking { viewModel.onSaveAddressClicked(address) }
        assertTrue("not saved: $result", result is Result2.Success)
        val addresses = koin.get<AddressDataSource>()
        assertTrue(runBlocking { addresses.loadAddresses() }.any { it.addressId == 21 })

        viewModel.onAddressSavedSuccessfully(address)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(addresses.getCurrentAddress() === address)
    }
}
