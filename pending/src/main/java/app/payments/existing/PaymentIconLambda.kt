package app.payments.existing

import androidx.compose.runtime.Composer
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

    override fun invoke(first: Any?, second: Any?): Any? {
        // Mode 0 draws the search icon. Any other mode compares two restaurants.
        when (mode) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    g1.ha_2.a(
                        d3.d_2.a(R.drawable.ic_search_payment, composer, 6), null, null, ColorTokens.hintGray,
                        composer, 3128, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val element = first as Restaurant
                val other = second as Restaurant
                // Both restaurants must be DeliveryRestaurant, or the cast throws
                // ClassCastException. Opening state and delivery price are compared with false as
                // the leading flag.
                return RestaurantSorter.compareCriteria(
                    false, RestaurantSorter.openingState(element), (element as DeliveryRestaurant).deliveryPrice,
                    RestaurantSorter.openingState(other), (other as DeliveryRestaurant).deliveryPrice,
                )
            }
        }
    }
}
