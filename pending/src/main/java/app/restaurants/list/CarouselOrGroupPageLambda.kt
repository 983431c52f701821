/*
 * Runs one of two two-argument callbacks chosen by kind: kind 0 sends a carousel item click to a
 * restaurant list view model, and every other kind renders the group page screen from a fragment's
 * view models. Each branch casts target and both arguments, so a target or argument of the wrong
 * type for the kind throws ClassCastException. Both branches return Unit.
 */
package app.restaurants.list

import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.grouppage.GroupPageFragment
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import groupui.GroupPageScreen
import groupui.UserAddressViewModel
import restaurantlist.BaseRestaurantListViewModel
import map.MapViewModel
import app.restaurantlist.ui.RestaurantListAction
import kotlin.Unit

/** Two merged two-argument lambdas, selected by [kind]. */
class CarouselOrGroupPageLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 needs a BaseRestaurantListViewModel target; the Int goes into
            // OnCarouselItemClicked as the index.
            val handler = target as BaseRestaurantListViewModel
            val item = p1 as CarouselItem
            val index = p2 as Int
            handler.onEvent(RestaurantListAction.OnCarouselItemClicked(item, index))
            Unit
        }
        else -> {
            val fragment = target as GroupPageFragment
            val composer = p1 as Composer
            val i = p2 as Int
            // Worked flags: i = 3 gives t(1, true) and i = 2 gives t(0, false); the screen is
            // shown only when t returns true, otherwise H is called.
            if (composer.t(i and 1, (i and 3) != 2)) {
                GroupPageScreen.show(
                    (fragment.mapViewModel as Lazy<*>).value as MapViewModel,
                    fragment.userAddress.value as UserAddressViewModel,
                    fragment,
                    composer,
                    0
                )
            } else {
                composer.H()
            }
            Unit
        }
    }
}
