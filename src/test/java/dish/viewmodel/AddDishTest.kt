/*
 * Drives adding a dish to the cart end to end against the test backend. The menu view model loads
 * restaurant 101's menu. The dish view model registers the Margherita's choices and adds one
 * sub-choice, then submits the dish with a quantity and a note. The result is checked twice: once
 * through the first event the dish view model emits, and once through the cart as the cart
 * repository and the backend's Store hold it. The event collector is started before submitDish so
 * it is already waiting when the event comes.
 */
package dish.viewmodel

import android.os.Looper
import app.flowstate.Result2
import app.flowstate.ResultState
import app.groceries.menu.RestaurantInfoViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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
import shoppingcart.repository.ShoppingCartRepositoryApi
import backend.TestBackend.await

/** Job 26: a dish from the opened menu, with its default crust, a topping, a quantity and a note, goes into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class AddDishTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    /**
     * GlobalScope.async is a delicate API, and this opt-in allows it for the event collector
     * below.
     */
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun addsAConfiguredDishToTheCart() {
        val koin = GlobalContext.get()
        val menuViewModel = koin.get<RestaurantInfoViewModel>()
        // Opens restaurant 101, the same id that submitDish is given later.
        menuViewModel.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        menuViewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
        // await yields the block's first non-null result, here the menu data once menuState has
        // become Success.
        val menu = await { (menuViewModel.state.value.uiState.menuState as? ResultState.Success)?.data }
        // RestaurantFragmentCompose.navigateToDish opens the dish page with one unit; DishFragment registers its choices.
        val dish = menu.items.flatMap { (it as CategoryMenuItem).dataList }.first { it.dishName == "Margherita" }.copy(quantity = 1)
        val dishViewModel = koin.get<BaseDishViewModel>()
        dishViewModel.registerChoices(dish.choices, DishAction.ADD)
        // Choice 902 gets sub-choice 9021. Together with choice 901's default 9011, these are the
        // two entries the last assertion expects.
        dishViewModel.addSubChoice(902, dish.choices.first { it.id == 902 }.subs.first { it.id == 9021 })
        // The quantity is raised after the choices are registered, so the submitted line must
        // carry 2, not the 1 the page opened with.
        dish.quantity = 2

        // Dispatchers.Unconfined runs the collector at once on this thread up to its first
        // suspension, so first() is already collecting when submitDish emits.
        val result = GlobalScope.async(Dispatchers.Unconfined) { dishViewModel.events.first() }
        dishViewModel.submitDish(dish, false, "well done", DishAction.ADD, 101, "Napoli Pizza")
        // Waits for the async to finish, so the runBlocking awaits below return at once.
        await { result.isCompleted.takeIf { it } }
        // The result's text is the failure message, so a failing run shows what came back.
        assertTrue(runBlocking { result.await() }.toString(), runBlocking { result.await() } is Result2.Success)

        // Back on the menu, its onResume refreshes the cart the user sees.
        menuViewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
        val cart = koin.get<ShoppingCartRepositoryApi>()
        val line = await { cart.getShoppingCart().dishes.firstOrNull { it.dishId == 10111 } }
        assertEquals(2, line.quantity)
        assertEquals("well done", line.dishNotes)
        // chosen maps a choice id to its sub-choice ids: 901 keeps its default 9011 and 902 holds
        // the added 9021. single() also requires that the backend's cart holds just this one dish.
        assertEquals(mapOf(901 to listOf(9011), 902 to listOf(9021)), Store.carts.getValue(cart.getShoppingCartGuid()).dishes.single().chosen)
    }
}
