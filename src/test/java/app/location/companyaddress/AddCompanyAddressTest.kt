package app.location.companyaddress

import address.repository.AddressDataSource
import android.os.Looper
import app.flowstate.Result2
import app.flowstate.ResultState
import app.location.addcompany.AddCompanyAddressBaseViewModel
import app.network3.TokenSetter
import app.restaurant.api.RestaurantRepository
import backend.Backend
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 4: the company-address screen lists the company's addresses; the chosen one is added to the user and selected. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AddCompanyAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun chosenCompanyAddressIsAddedAndSelected() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it

        // The screen's view model, as AddCompanyAddressFragment gets it from Koin.
        val viewModel = koin.get<AddCompanyAddressBaseViewModel>()
        val companyAddresses = await { (viewModel.state.value.result as? ResultState.Success)?.data }
        val chosen = companyAddresses.first { it.addressString.startsWith("Menachem Begin 132") }
        // The add button, then the listener's onAddressSelected (a deep-linked launch also goes back).
        val result = runBlocking { viewModel.searchAddresses(chosen.addressId) }
        assertTrue("not added: $result; backend ${Backend.log}", result is Result2.Success)
        val address = (result as Result2.Success).data
        viewModel.saveUserAddress(address)
        viewModel.goBack()

        val added = user.addresses.single { it.companyAddressId == chosen.addressId }
        assertEquals(added.id, address.addressId)
        assertEquals(added.id, koin.get<AddressDataSource>().getCurrentAddress()?.addressId)
        assertTrue("the menu is told of the return", koin.get<RestaurantRepository>().getToggleFlow().value)
    }
}
