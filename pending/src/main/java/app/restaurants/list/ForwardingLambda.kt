/*
 * Adapts an untyped one-argument callback to one of two targets, chosen by id. Id 0 reports a
 * non-carousel restaurant click to the list view model. Any other id casts the argument to a
 * string and hands it, with the target function, to f.
 */
package app.restaurants.list

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import restaurants.list.ui.RestaurantListEvent
import restaurantlist.BaseRestaurantListViewModel

class ForwardingLambda(private val target: Any?, private val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> {
                (target as BaseRestaurantListViewModel).onEvent(
                    RestaurantListEvent.OnRestaurantClicked(p1 as Restaurant, false, null, -1, -1, -1, null)
                )
                Unit
            }
            else -> SingleChoiceQuestionKt.f(p1 as String, target as (String) -> Any?)
        }
}
