/*
 * Builds a lazy row of dine-in restaurant cards from the current restaurant list. The builder
 * reads that list once and gives the same snapshot to the row's count, to a key lambda and to a
 * composable item lambda, which renders each card with a remembered selection callback.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import ui.lazy.list.j0_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds state handles rather than values, so they are read only when invoke runs.
 */
class DineInRestaurantRowBuilder(
    private val restaurants: MutableState<List<Restaurant>>,
    private val context: Context,
    private val isFavoriteOnly: Boolean,
    private val viewModel: MapViewModelBase,
    private val isFavorite: State<Boolean>,
    private val userAddress: MutableState<UserAddress>
) : (j0_2) -> Unit {
    override fun invoke(lazyRow: j0_2) {
        // Read once. The count, key lambda and item lambda share this list, so indices stay within
        // items.size even if restaurants changes afterwards.
        val items = restaurants.value
        // The item lambda is wrapped with composableLambdaInstance so Compose can call it with a
        // Composer and change bits.
        lazyRow.f(
            items.size,
            null,
            DineInRestaurantItemKeyLambda(items),
            composableLambdaInstance(802480018, true,
                DineInRestaurantItemLambda(items, context, isFavoriteOnly, viewModel, isFavorite, userAddress)
            )
        )
    }
}
