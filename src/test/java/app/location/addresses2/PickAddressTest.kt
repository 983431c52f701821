package app.location.addresses2

import address.repository.AddressDataSource
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 2: the addresses sheet switches the current delivery address among the saved ones. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class PickAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun sheetSwitchesTheCurrentAddress() {
        val koin = GlobalContext.get()
        val addresses = koin.get<AddressDataSource>()
        val home = UserAddress().apply { addressId = 11; cityId = 5000; cityName = "Tel Aviv"; streetName = "Dizengoff"; houseNumber = "50" }
        val work = UserAddress().apply { addressId = 12; cityId = 5000; cityName = "Tel Aviv"; streetName = "Ibn Gabirol"; houseNumber = "3" }
        // Saved on the device as a guest saves them (no signed-in user).
        runBlocking { addresses.createAddress(home, null, false); addresses.createAddress(work, null, false) }
        assertEquals(setOf(11, 12), runBlocking { addresses.loadAddresses() }.map { it.addressId }.toSet())

        // The sheet's view model, as UserAddressesBottomSheetFragment gets it from Koin.
        val viewModel = koin.get<AddressesListViewModel>()
        viewModel.onAddressSelected(work)
        assertSame(work, addresses.getCurrentAddress())
        viewModel.onAddressSelected(home)
        assertSame(home, addresses.getCurrentAddress())
    }
}
