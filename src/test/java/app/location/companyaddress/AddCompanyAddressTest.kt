package app.location.companyaddress

import address.repository.AddressDataSource
import app.flowstate.Result2
import app.network3.TokenSetter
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
import org.robolectric.annotation.Config

/**
 * Job 4: the company-address screen lists the company's addresses and adds the chosen one to the user.
 * Driven through the two use cases AddCompanyAddressViewModel gets from Koin (the view model itself waits for navigation.BackNavigator).
 */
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
    fun chosenCompanyAddressIsAddedToTheUser() {
        val user = TestBackend.user()
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it

        val companyAddresses = runBlocking { koin.get<UserRequestHandler>().requestUser() }
        val chosen = companyAddresses.first { it.addressString.startsWith("Menachem Begin 132") }
        val result = runBlocking { koin.get<AddressAppender>().appendAddress(chosen.addressId) }
        assertTrue("not added: $result; backend ${Backend.log}", result is Result2.Success)

        val added = user.addresses.single { it.companyAddressId == chosen.addressId }
        assertEquals(added.id, (result as Result2.Success).data.addressId)
        assertTrue(runBlocking { koin.get<AddressDataSource>().loadAddresses() }.any { it.addressId == added.id })
    }
}
