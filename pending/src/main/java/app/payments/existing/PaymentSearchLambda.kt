package app.payments.existing

import androidx.compose.runtime.Composer
import app.sorting.RestaurantSorter
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import ralvolor.regularTextStyle

class PaymentSearchLambda : Function2<Any?, Any?, Any?> {
    /** 0: search placeholder text, 1: restaurant comparator. */
    val mode: Int

    /**
     * Mode 0: invoke expects (Composer, Int) and returns Unit.
     */
    constructor() {
        mode = 0
    }

    /**
     * Mode 1: invoke expects two Restaurants and returns the compareCriteria result.
     */
    constructor(sorter: RestaurantSorter) {
        mode = 1
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Any mode other than 0 takes the comparator branch. Arguments of the wrong type throw
        // ClassCastException at the casts.
        when (mode) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    b1.ca_2.b(
                        d3.g_2.c(composer, R.string.page_existing_payments_search_credit_card), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        regularTextStyle(0, 28, ColorTokens.hintGray, w3.u_2.d(14)), composer, 0, 0, 65534,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val element = first as Restaurant
                val other = second as Restaurant
                // Compares opening state and ETA of both restaurants. The leading true is passed
                // to compareCriteria unchanged.
                return RestaurantSorter.compareCriteria(
                    true, RestaurantSorter.openingState(element), RestaurantSorter.eta(element),
                    RestaurantSorter.openingState(other), RestaurantSorter.eta(other),
                )
            }
        }
    }
}
