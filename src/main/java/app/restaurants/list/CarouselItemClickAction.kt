/*
 * Reports a carousel scroll to a restaurant list view model: the three arguments are cast to a
 * CarouselItem and two Ints, sent as one OnCarouselScrolled action, and Unit is returned.
 */
package app.restaurants.list

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import restaurantlist.BaseRestaurantListViewModel
import app.restaurantlist.ui.RestaurantListAction
import kotlin.Unit

class CarouselItemClickAction(val clickHandler: BaseRestaurantListViewModel) : Function3<Any?, Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            val item = p1 as CarouselItem
            val i = p2 as Int
            val restaurantId = p3 as Int
            clickHandler.onEvent(RestaurantListAction.OnCarouselScrolled(item, i, restaurantId))
            return kotlin.Unit
        } }
