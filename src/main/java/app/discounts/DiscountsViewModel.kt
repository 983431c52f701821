/*
 * Abstract contract for discount data: requestDiscounts starts loading one page for an optional
 * restaurant, and getDiscounts exposes the outcome as a StateFlow.
 */
package app.discounts

import androidx.lifecycle.ViewModel
import app.flowstate.ResultState
import com.alvora.tbapp.features.restaurants.discounts.models.DiscountInfoResponse
import kotlinx.coroutines.flow.StateFlow

abstract class DiscountsViewModel : ViewModel() {
    abstract fun requestDiscounts(page: Int, restaurantId: String?)

    abstract fun getDiscounts(): StateFlow<ResultState<DiscountInfoResponse>>
}
