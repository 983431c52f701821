package app.map.dinein

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m5_2
import android.content.Context
import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import ui.lazy.list.j0_2
import q1.j_2

class DineInRestaurantRowBuilder(
    private val restaurants: MutableState<List<Restaurant>>,
    private val context: Context,
    private val isFavoriteOnly: Boolean,
    private val viewModel: MapViewModelBase,
    private val isFavorite: m5_2<Boolean>,
    private val userAddress: MutableState<UserAddress>
) : (j0_2) -> Unit {
    override fun invoke(lazyRow: j0_2) {
        // Read once. The count, key lambda and item lambda share this list, so indices stay within
        // items.size even if restaurants changes afterwards.
        val items = restaurants.value
        lazyRow.f(
            items.size,
            null,
            DineInRestaurantItemKeyLambda(items),
            j_2(
                true,
                802480018,
                DineInRestaurantItemLambda(items, context, isFavoriteOnly, viewModel, isFavorite, userAddress)
            )
        )
    }
}
