package app.order.ui

import android.os.Looper
import app.dish.usecases.AddDishOperation
import app.flowstate.Result2
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.dish.models.DishToSubmit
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
import shoppingcart.events.CartEvent
import shoppingcart.repository.ShoppingCartRepositoryApi
import backend.TestBackend.await

/** Job 27: the cart screen shows the dishes of the cart with their billing lines. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class CartReviewTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun cartShowsItsDishes() {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        // The restaurant list puts the chosen address in the cart (a new cart when there is none yet).
        val set = runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(UserAddress(addressId = a.id, cityId = a.cityId, streetID = a.streetId, houseNumber = a.houseNumber)) }
        assertTrue("address: $set, backend: ${backend.Backend.log}", set is Result2.Success)
        // The dish page adds three lemonades of restaurant 101.
        val added = runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 3, categoryID = 1012), 101) }
        assertTrue("add: $added", added is Result2.Success)

        // The cart screen's view model, as the cart screen gets it from Koin, and the event the screen sends when it opens.
        val viewModel = koin.get<OrderViewModel>()
        viewModel.handleEvent(CartEvent.ScreenOpened)
        val state = await { viewModel.uiState.value.takeIf { it.items.isNotEmpty() } }
        assertEquals(listOf(10121 to 3), state.items.map { it.dish.dishId to it.dish.quantity })
        assertEquals(3, state.numberOfItems)
        assertTrue(state.lines.toString(), state.lines.any { it.amount > 0 })
    }
}
