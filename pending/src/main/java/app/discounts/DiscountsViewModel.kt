package app.discounts

import androidx.lifecycle.ViewModel
import app.flowstate.ResultState
import com.alvora.tbapp.features.restaurants.discounts.models.DiscountInfoResponse
import lf0.o1_2

internal abstract class DiscountsViewModel : ViewModel() {
    /**
     * Returns nothing; callers read the result through getDiscounts instead.
     */
    abstract fun requestDiscounts(page: Int, restaurantId: String?)

    abstract fun getDiscounts(): o1_2<ResultState<DiscountInfoResponse>>
}
