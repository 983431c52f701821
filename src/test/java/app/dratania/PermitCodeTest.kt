package app.dratania

import android.os.Looper
import app.dish.usecases.AddDishOperation
import app.flowstate.ResultState
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.order.models.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 28: the permit code the user enters for a restricted restaurant goes into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class PermitCodeTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun permitCodeGoesIntoTheCart() {
        val koin = GlobalContext.get()
        val a = TestBackend.address(TestBackend.user())
        val cart = koin.get<ShoppingCartRepositoryApi>()
        runBlocking { cart.setDeliveryAddress(UserAddress(addressId = a.id, cityId = a.cityId, streetID = a.streetId, houseNumber = a.houseNumber)) }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 1, categoryID = 1012), 101) }

        // The permit-code screen's view model, as the screen gets it from Koin.
        val viewModel = koin.get<BaseDrataNiaViewModel>()
        viewModel.addCode("4321", ErrorType.UNKNOWN)
        repeat(200) {
            if (viewModel.uiState.value !is ResultState.Idle) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(ResultState.Success("4321"), viewModel.uiState.value)
        assertEquals("4321", Store.carts[cart.getShoppingCartGuid()]?.permitCode)
    }
}
