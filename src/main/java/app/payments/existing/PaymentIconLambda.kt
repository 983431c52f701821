/*
 * One class serves two unrelated roles, chosen by constructor. The no-argument form draws the
 * payment search icon when invoked with a composer and change flags. The form taking a
 * RestaurantSorter compares two restaurants by opening score and delivery price. The mode is fixed
 * at construction, and invoke casts its arguments to match it.
 */
package app.payments.existing

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.sorting.RestaurantSorter
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant

class PaymentIconLambda : Function2<Any?, Any?, Any?> {
    /** 0: search icon, 1: restaurant comparator by delivery price. */
    val mode: Int

    constructor() {
        mode = 0
    }

    constructor(sorter: RestaurantSorter) {
        mode = 1
    }

    private val searchIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_search_payment), null, tint = ColorTokens.hintGray)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 requires a Composer and then a boxed Int; other argument types throw
                // ClassCastException.
                val composer = first as Composer
                val changed = second as Int
                // The composable body runs with the caller's composer, as the compiled lambda expects.
                @Suppress("UNCHECKED_CAST")
                (searchIcon as (Composer, Int) -> Unit)(composer, changed)
                return Unit
            }
            else -> {
                // Both restaurants must also be DeliveryRestaurant instances, since their delivery
                // prices are read through a cast. The result is whatever compareScores returns
                // with false as its first argument.
                val element = first as Restaurant
                val other = second as Restaurant
                return RestaurantSorter.compareScores(
                    false, RestaurantSorter.openingScore(element), (element as DeliveryRestaurant).deliveryPrice,
                    RestaurantSorter.openingScore(other), (other as DeliveryRestaurant).deliveryPrice,
                )
            }
        }
    }
}
