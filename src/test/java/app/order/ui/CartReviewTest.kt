package app.order.ui

import android.os.Looper
import app.dish.usecases.AddDishOperation
import app.flowstate.Result2
import com.alvora.tbapp.features.dish.models.DishToSubmit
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

/** Job 27: the cart screen's view model shows the dishes of the cart with their billing lines. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class CartReviewTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { backend.TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun cartShowsItsDishes() {
        val koin = GlobalContext.get()
        // The cart screen's view model, as the cart fragments get it from Koin.
        val viewModel = koin.get<OrderViewModel>()
        val lemonade = DishToSubmit(id = 10121, quantity = 3, categoryID = 1012)
        val added = runBlocking { koin.get<AddDishOperation>().addDish(lemonade, 101) }
        assertTrue("add: $added", added is Result2.Success)
        runBlocking { koin.get<ShoppingCartRepositoryApi>().fetchCart() }

        var items = viewModel.uiState.value.items
        repeat(200) {
            if (items.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            items = viewModel.uiState.value.items
        }
        assertTrue("items: $items", items.any { it.dish.dishId == 10121 && it.dish.quantity == 3 })
        assertTrue(viewModel.uiState.value.lines.isNotEmpty())
    }
}
