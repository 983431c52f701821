/*
 * Loads restaurant 101's menu through RestaurantInfoViewModel, then opens the in-menu search view
 * model. A query must narrow the search's menu to matching dishes. The search view model is
 * refreshed only after the restaurant menu reports Success, and its uiState is collected for the
 * length of the check.
 */
package app.alsavia.viewmodel

import app.flowstate.ResultState
import app.groceries.menu.RestaurantInfoViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.TestBackend
import backend.TestBackend.await
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 22: the search inside a menu (AlsaViaFragmentCompose) keeps the dishes whose name matches the query. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class MenuSearchTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun findsADishOfTheMenu() {
        val koin = GlobalContext.get()
        // The restaurant's menu first (RestaurantFragmentCompose), from whose toolbar the search opens.
        val menuViewModel = koin.get<RestaurantInfoViewModel>()
        // Only restaurant id 101 matters to the assertions; the other arguments are passed as
        // given.
        menuViewModel.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        menuViewModel.handleEvent(RestaurantMenuEvent.OnSortChanged)
        // TestBackend.await keeps polling until the block returns non-null, here a successful menu
        // state.
        await { menuViewModel.state.value.uiState.menuState as? ResultState.Success }

        val search = koin.get<AlsaViaViewModelBase>()
        // Collects uiState on the unconfined dispatcher for as long as a screen would, until it is
        // cancelled below.
        val screen = GlobalScope.launch(Dispatchers.Unconfined) { search.uiState.collect {} }
        search.refreshMenu()
        await { search.uiState.value.takeIf { it.menu.isNotEmpty() } }
        search.onSearchQueryChanged("marg")
        // The query has taken effect once no category named "Drinks" is left.
        val state = await { search.uiState.value.takeIf { s -> s.menu.none { it.name == "Drinks" } } }
        // Stops the collector before the assertions, so nothing keeps running after the test.
        screen.cancel()
        assertEquals("Napoli Pizza", state.restaurantData?.name)
        val dishes = state.menu.flatMap { it.dataList }.map { it.dishName }
        // The list must not be empty, and each remaining dish name must contain "Margherita".
        assertTrue(dishes.toString(), dishes.isNotEmpty() && dishes.all { it.contains("Margherita") })
    }
}
