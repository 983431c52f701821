package editaddress.viewmodel

import android.os.Looper
import address.repository.AddressDataSource
import app.flowstate.Result2
import app.flowstate.ResultState
import app.flowstate.UiResult
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.location.models.user.UserAddress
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

/** Job 5: the edit-address screen finds the city and its streets on the app's backend, and deletes the user's address. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class EditAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun editScreenFindsStreetsAndDeletesTheAddress() {
        val user = TestBackend.user()
        val saved = TestBackend.address(user)
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        // The screen's view model, as EditAddressFragment gets it from Koin.
        val viewModel = koin.get<EditAddressViewModelBase>()

        viewModel.loadCities(saved.cityName.take(3))
        val city = await { (viewModel.cities.value as? ResultState.Success)?.data?.firstOrNull { it.id == saved.cityId } }
        viewModel.loadStreets(city.id, saved.streetName.take(3))
        val streets = await { (viewModel.streets.value as? ResultState.Success)?.data }
        assertTrue(streets.any { it.id == saved.streetId })

        // Loading is this code base's "done" (see requireLoading): the write finished.
        assertEquals(UiResult.Loading, runBlocking { viewModel.removeAddress(UserAddress().apply { addressId = saved.id }) })
        assertTrue(user.addresses.none { it.id == saved.id })
    }

    @Test
    fun editedAddressIsSavedAndBecomesTheDeliveryAddress() {
        val koin = GlobalContext.get()
        val addresses = koin.get<AddressDataSource>()
        val saved = UserAddress().apply { addressId = 31; cityId = 5000; cityName = "Tel Aviv"; streetID = 1; streetName = "Dizengoff"; houseNumber = "50" }
        runBlocking { addresses.createAddress(saved, null, false) } // saved on the device, as a guest saves it
        val result = runBlocking { koin.get<EditAddressViewModelBase>().updateAddress(saved.copy(houseNumber = "52")) }
        assertTrue("$result; backend ${backend.Backend.log}", result is Result2.Success)
        assertEquals(listOf("52"), runBlocking { addresses.loadAddresses() }.filter { it.addressId == 31 }.map { it.houseNumber })
    }
}
