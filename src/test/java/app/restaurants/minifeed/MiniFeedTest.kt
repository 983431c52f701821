package app.restaurants.minifeed

import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantListState
import app.restaurantlist.ui.RestaurantNavigation
import android.os.Looper
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import restaurantlist.BaseRestaurantListViewModel

/** Job 18: a /minifeed/{name} link opens the mini feed of that carousel, which lists the carousel's restaurants. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class MiniFeedTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun miniFeedListsTheCarouselsRestaurants() {
        val koin = GlobalContext.get()
        // The restaurant list loads for the user's address and shows the stand-in's carousel.
        val list = koin.get<BaseRestaurantListViewModel>()
        var listState = RestaurantListState()
        CoroutineScope(Dispatchers.Main).launch { list.state.collect { listState = it } }
        koin.get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val carousel = await { listState.uiState.restaurantList.filterIsInstance<CarouselItem>().firstOrNull() }
        // The link names the carousel; the list answers with "show all" for it, whose restaurant ids
        // RestaurantListEffectsObserver passes on, and the fragment loads them into its view model from Koin.
        var showAll: RestaurantNavigation.NavigateToShowAll? = null
        CoroutineScope(Dispatchers.Main).launch { list.effects.collect { showAll = it as? RestaurantNavigation.NavigateToShowAll ?: showAll } }
        shadowOf(Looper.getMainLooper()).idle()
        list.onEvent(RestaurantListAction.SetMiniFeedDeepLink(MiniFeedDeepLink(carousel.name.uppercase())))
        val ids = await { showAll?.carouselItem }.restaurantList.map { it.id }
        assertEquals(carousel.restaurantList.map { it.id }, ids)
        val viewModel = koin.get<RestaurantListMiniFeedViewModel>()
        var state = MiniFeedUiState()
        CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect { state = it } }
        val restaurants = viewModel.restaurantsProvider.getRestaurants(ids, null, false)
        viewModel.restaurantItems.value = viewModel.restaurantItemMapper.map(restaurants)

        val shown = await { state.items.takeIf { it.isNotEmpty() } }
        assertTrue(ids.isNotEmpty())
        assertEquals(ids.toSet(), shown.map { it.id }.toSet())
    }
}
