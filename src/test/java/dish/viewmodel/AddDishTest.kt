package dish.viewmodel

import android.os.Looper
import app.flowstate.Result2
import app.flowstate.ResultState
import app.groceries.menu.RestaurantMenuViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 26: a dish from the opened menu is added to the cart through the app's own dish view model. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AddDishTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { backend.TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun addsADishToTheCart() {
        val koin = GlobalContext.get()
        val menuViewModel = koin.get<RestaurantMenuViewModel>()
        menuViewModel.handleEvent(
            RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null))
        )
        waitFor { menuViewModel.state.value.uiState.menuState is ResultState.Success }
        val items = (menuViewModel.state.value.uiState.menuState as ResultState.Success).data.items
        val dish = items.flatMap { (it as CategoryMenuItem).dataList }.first { it.choices.isEmpty() }
        dish.quantity = 2

        val dishViewModel = koin.get<DishViewModel>()
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val result = GlobalScope.async(Dispatchers.IO) { dishViewModel.events.first() }
        dishViewModel.submitDish(dish, false, "", DishAction.ADD, 101, "menu")
        waitFor { result.isCompleted }
        assertTrue("add dish: ${runBlocking { result.await() }}", runBlocking { result.await() } is Result2.Success)

        val cart = runBlocking { koin.get<ShoppingCartRepositoryApi>().fetchCart() }
        assertTrue("cart: $cart", cart is Result2.Success && cart.data.dishes.any { it.dishId == dish.dishId && it.quantity == 2 })
    }
}
