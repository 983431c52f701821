package order.address

import app.dish.usecases.AddDishOperation
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.order.pre.checkout.address.AddressUpdateState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 30: at checkout the user completes the order's address (floor, apartment) and it becomes the cart's delivery address. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ChangeOrderAddressTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun addressSheetUpdatesTheOrderAddress() {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val cart = koin.get<ShoppingCartRepositoryApi>()
        // The cart is on another address of the user so far.
        val home = TestBackend.address(user, streetId = 2, house = "10")
        runBlocking { cart.setDeliveryAddress(UserAddress(addressId = home.id, cityId = home.cityId, streetID = home.streetId, houseNumber = home.houseNumber)) }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }

        // The order-address sheet, as it gets its view model from Koin; the user fills in floor and apartment and saves.
        val viewModel = koin.get<OrderAddressViewModel>()
        val edited = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName,
            houseNumber = a.houseNumber, addressLat = a.lat, addressLong = a.lng).apply { floor = "3"; apartmentNumber = "12" }
        val event = runBlocking {
            viewModel.updateAddress(edited)
            withTimeout(10_000) { viewModel.events.first() }
        }
        assertEquals(AddressUpdateState.AddressUpdateSuccess, event)
        assertEquals("3", a.floor)
        assertEquals("12", a.apartment)
        assertEquals(a.id, Store.carts[cart.getShoppingCartGuid()]?.addressId)
    }
}
