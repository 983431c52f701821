package app.reorder.ui

import android.os.Looper
import app.flowstate.UiState
import app.network3.TokenSetter
import app.orderhistory.ui.OrderHistoryViewModel
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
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
import backend.TestBackend.await

/** Job 38: "order again" on a past order of the MY_ORDERS tab puts its dishes back into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ReorderTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun reorderRefillsTheCart() {
        val account = TestBackend.user()
        val address = TestBackend.address(account)
        val lemonade = Store.CartDish(0, 10121, 1012, 2, "", 0, emptyMap())
        Store.ids.incrementAndGet().also { Store.orders[it] = Store.Order(it, account.id, 101, 1, listOf(lemonade), address) }
        val koin = GlobalContext.get()
        koin.get<TokenSetter>().setToken(account.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = account.encryptedId, userId = account.id, accessToken = account.accessToken), true) }
        val history = koin.get<OrderHistoryViewModel>()
        history.loadMore()
        val order = await { history.state.value.orderHistory.firstOrNull() }

        // The reorder sheet's button, as the order history hands it the order.
        val viewModel = koin.get<ReorderViewModel>()
        viewModel.submitReorder(order, PartialReorderSource.ORDER_HISTORY, false, false, false)
        await { viewModel.reorderState.value.takeIf { it is UiState.Success || it is UiState.Failed || it is UiState.Error } }
        assertEquals(UiState.Success::class, viewModel.reorderState.value!!::class)

        val cart = koin.get<ShoppingCartRepositoryApi>().getShoppingCart()
        assertEquals(101, cart.resId)
        assertEquals(listOf(10121 to 2), cart.dishes.map { it.dishId to it.quantity })
    }

    @Test
    fun anOrderTheBackendRefusesIsNotReordered() {
        val account = TestBackend.user()
        GlobalContext.get().get<TokenSetter>().setToken(account.accessToken)
        val viewModel = GlobalContext.get().get<ReorderViewModel>()
        viewModel.submitReorder(OrderHistoryDetails(orderId = 424242, resId = 101, deliveryMethod = 2), PartialReorderSource.ORDER_HISTORY, false, false, false)
        val state = await { viewModel.reorderState.value.takeIf { it is UiState.Success || it is UiState.Failed || it is UiState.Error } }
        assertEquals(UiState.Failed::class, state::class)
        assertEquals(true, backend.Backend.log.any { it.startsWith("POST ReOrder") && it.endsWith("404") })
    }
}
