/*
 * Checks that choosing pickup in the order-options sheet switches the order to pickup. The test
 * opens restaurant 101 through the menu's view model from Koin, then gets the order-options view
 * model and waits for its restaurant. It records every value of orderTimeFlow in a list. It then
 * calls showOrderTimePicker with that restaurant's pickup rule and waits for a state that is not
 * Pending. Finally it asserts Completed and checks that both the sheet's state and the restaurant
 * live data report PICKUP.
 */
package app.orderoptions.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.flowstate.CompletableState
import app.groceries.menu.RestaurantInfoViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backend.TestBackend.await

/** Job 25: on a restaurant's menu the order-options sheet switches the order to pickup, now. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class OrderOptionsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { backend.TestBackend.start() }
    }

    @Test
    fun choosesPickupNow() {
        val koin = GlobalContext.get()
        // The menu screen opens the restaurant; the sheet opens over it.
        val menu = koin.get<RestaurantInfoViewModel>()
        // Only the first argument, restaurant 101, is relied on later; the other positional values
        // are passed as the menu screen would pass them.
        menu.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        menu.handleEvent(RestaurantMenuEvent.OnSortChanged)
        // The cast exposes restaurantLiveData, stateFlow and orderTimeFlow, which the test reads.
        // It throws if Koin binds another implementation of the base type.
        val viewModel = koin.get<OrderOptionsViewModelBase>() as OrderOptionsViewModel
        // await polls until the block returns non-null, so pickupRule below is read from a loaded
        // restaurant.
        val restaurant = await { viewModel.restaurantLiveData.value }
        val events = ArrayList<Any>()
        // The collector is launched on Dispatchers.Main, so it only starts when the main looper
        // runs. The idle below does that before the picker call, so the picker's states reach
        // events.
        CoroutineScope(Dispatchers.Main).launch { viewModel.orderTimeFlow.collect { events.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.showOrderTimePicker(ApplicationProvider.getApplicationContext(), emptyList<Any>(), restaurant.pickupRule)
        // The empty list is passed as the picker's first list argument. Pending states are
        // skipped, so the wait ends on the first settled value.
        await { events.lastOrNull()?.takeIf { it !is CompletableState.Pending } }

        assertEquals(CompletableState.Completed, events.last())
        // Lets updates posted to the main looper land before both routes are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet and the menu now show pickup.
        assertEquals(SelectedRoute.PICKUP, viewModel.stateFlow.value.selectedRoute)
        assertEquals(SelectedRoute.PICKUP, viewModel.restaurantLiveData.value?.selectedRoute)
    }
}
