/*
 * Pairs a search placeholder text with a restaurant comparator in one class, selected by
 * constructor. The no-argument form renders the localized search-card hint in hint gray at 14 sp,
 * and the RestaurantSorter form compares two restaurants by opening score and review score. Each
 * instance keeps one mode for its life, and invoke casts both arguments to the types that mode
 * needs.
 */
package app.payments.existing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.sorting.RestaurantSorter
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import ralvolor.regularTextStyle

class PaymentSearchLambda : Function2<Any?, Any?, Any?> {
    /** 0: search placeholder text, 1: restaurant comparator. */
    val mode: Int

    constructor() {
        mode = 0
    }

    constructor(sorter: RestaurantSorter) {
        mode = 1
    }

    private val searchPlaceholder: @Composable () -> Unit = {
        Text(
            stringResource(R.string.page_existing_payments_search_credit_card),
            style = regularTextStyle(0, 28, ColorTokens.hintGray, 14.sp),
        )
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 requires a Composer and then a boxed Int; any other types throw
                // ClassCastException.
                val composer = first as Composer
                val changed = second as Int
                // The composable body runs with the caller's composer, as the compiled lambda expects.
                @Suppress("UNCHECKED_CAST")
                (searchPlaceholder as (Composer, Int) -> Unit)(composer, changed)
                return Unit
            }
            else -> {
                // Unlike the delivery-price comparator, this passes true first and uses
                // reviewScoreIfEnough for each side, so the restaurants need not be delivery ones;
                // any non-Restaurant argument throws ClassCastException.
                val element = first as Restaurant
                val other = second as Restaurant
                return RestaurantSorter.compareScores(
                    true, RestaurantSorter.openingScore(element), RestaurantSorter.reviewScoreIfEnough(element),
                    RestaurantSorter.openingScore(other), RestaurantSorter.reviewScoreIfEnough(other),
                )
            }
        }
    }
}
