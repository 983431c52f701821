/*
 * Renders one restaurant row of a lazy list. It picks the restaurant at the given index, reads two
 * Boolean states and a flag from the view model, and passes them with a cached
 * RestaurantClickHandler to RestaurantCardListItemUi. The index both selects the entry and is
 * captured by the click handler, so the handler is rebuilt when the index changes.
 */
package grouppage

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import features.grouppage.viewmodel.GroupPageViewModelBase

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

import app.compose.components.RestaurantCardListItemUiKt

class RestaurantItem(
    val context: Context,
    val restaurantState: MutableState<Boolean?>,
    val sdfoModeState: State<Boolean?>,
    val model: GroupPageViewModelBase,
    val restaurants: List<Restaurant>,
    val listener: RestaurantClickListener
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, c: Composer, flags: Int) {
        var scopeFlags = flags
        // Bits are added only when the caller left them clear: with flags 0, a true scope check
        // adds 4 and a true index check adds 32, giving 36.
        if (scopeFlags and 6 == 0) {
            scopeFlags = scopeFlags or if (notify.sidechannel.O(scope)) 4 else 2
        }
        if (scopeFlags and 48 == 0) {
            scopeFlags = scopeFlags or if (c.e(index)) 32 else 16
        }
        // With 36, (36 and 147) is 0, not 146, so rendering proceeds; otherwise
        // notify.sidechannel.H runs and nothing is drawn.
        if (!c.t(scopeFlags and 1, scopeFlags and 147 != 146)) {
            notify.sidechannel.H()
            return
        }

        // The index must lie within restaurants; an out-of-range index throws
        // IndexOutOfBoundsException.
        val restaurant = restaurants[index]
        notify.sidechannel.P(-1873243821)
        // Both state casts require non-null values; a null in either state makes its cast throw.
        val selectedRestaurant = restaurantState.value as Boolean
        val sdfoAwareRestaurant = model.isSdfoOpenTimeStripeEnabled()
        val currentDateTime = sdfoModeState.value as Boolean

        val changedListener = notify.sidechannel.D(listener)
        // Evaluated as ((scopeFlags and 112) xor 48) > 32 && c.e(index), or (scopeFlags and 48) ==
        // 32. With 36 the second part holds because 32 == 32, so the handler is rebuilt; with 16
        // neither part holds, and without other changes the cached handler is reused.
        val changedIndex = scopeFlags and 112 xor 48 > 32 && c.e(index) || scopeFlags and 48 == 32
        val cached = notify.sidechannel.B()
        val clickHandler = if (changedListener || changedIndex || cached === Composer.a_2.a) {
            RestaurantClickHandler(listener, index).also { c.u(it) }
        } else cached

        // RestaurantCardListItemUi composable
        RestaurantCardListItemUiKt.RestaurantCardListItemUi(
            restaurant,
            true,
            false,
            null,
            context,
            androidx.compose.ui.Modifier,
            true,
            false,
            selectedRestaurant,
            sdfoAwareRestaurant,
            currentDateTime,
            clickHandler as (Restaurant) -> Unit,
            c,
            1769520,
            0,
            140
        )
        notify.sidechannel.J()
    }
}
