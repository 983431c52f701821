/*
 * Draws the card for one entry of a dine-in restaurant list: invoke takes the restaurant at index
 * from items, reads the favorite state and hands RestaurantCardListItemUi a subtitle callback.
 * That callback forwards the restaurant to the view model's onRestaurantClicked with
 * isFavoriteOnly and the current user address. The callback object is kept in the composer between
 * calls rather than built on every call.
 */
package app.map.dinein

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.components.RestaurantCardListItemUi
import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.ui.shared.j
import ui.lazy.list.f_2
import androidx.compose.ui.Modifier

class DineInRestaurantItemLambda(
    private val items: List<Restaurant>,
    private val context: Context,
    private val isFavoriteOnly: Boolean,
    private val viewModel: MapViewModelBase,
    private val isFavorite: State<Boolean>,
    private val userAddress: MutableState<UserAddress>
) : (f_2, Int, Composer, Int) -> Unit {
    /**
     * index must lie within items, since items[index] throws for any other value.
     */
    override fun invoke(item: f_2, index: Int, composer: Composer, changed: Int) {
        var bits = changed
        // When bits 2 and 4 of changed are both clear, one of them is set from the composer's
        // check of item; bits 16 and 32 are filled the same way for index, so bits always carries
        // one bit from each pair.
        if ((bits and 6) == 0) {
            bits = bits or if (composer.O(item)) 4 else 2
        }
        if ((bits and 48) == 0) {
            bits = bits or if (composer.e(index)) 32 else 16
        }
        // (bits and 147) equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear; for
        // example bits 18 gives 18 and passes true, while 146 passes false.
        if (composer.t(bits and 1, (bits and 147) != 146)) {
            val restaurant = items[index]
            composer.P(-1878461089)
            val liked = isFavorite.value
            // Reuses the remembered callback unless the view model or the flag changed.
            val viewModelChanged = composer.D(viewModel)
            val invalid = viewModelChanged or composer.c(isFavoriteOnly)
            var remembered = composer.B()
            // A new DineInRestaurantSelectCallback is built and passed to composer.u when either
            // input check reports a change or the stored value equals Composer.a.
            if (invalid || remembered == Composer.a) {
                remembered = DineInRestaurantSelectCallback(viewModel, isFavoriteOnly, userAddress)
                composer.u(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = remembered as (Restaurant) -> Unit
            RestaurantCardListItemUi(
                restaurant = restaurant,
                isFavoriteEnabled = true,
                showUnavailableTimes = false,
                menuPhotoUrl = null,
                context = context,
                modifier = j(item.a(Modifier, 0.8f), 16f),
                isPrivateDeal = false,
                isFavoriteOnly = isFavoriteOnly,
                hasLimitedDelivery = false,
                isArchive = false,
                isFavorite = liked,
                subtitleCallback = onSelect,
                composer = composer,
                changed = 905969712,
                changed1 = 0,
                defaults = 76
            )
            composer.J()
        } else {
            composer.H()
        }
    }
}
