/*
 * Loads a discount's info for a page and restaurant and exposes it as a ResultState flow. The flow
 * stays Idle until the first request and shows Loading while the call runs. It then holds Success
 * with the response data, or Failed carrying the error's message.
 */
package app.discounts

import androidx.lifecycle.viewModelScope
import app.flowstate.ErrorCause
import app.flowstate.ResultState
import app.network.ApiResponse
import app.restaurant.api.RestaurantApi
import com.alvora.tbapp.features.restaurants.discounts.models.DiscountInfoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The discount info sheet's data: the discount's details, its activity times and its expiry, for the order's route. */
class DiscountInfoViewModel(private val api: RestaurantApi) : DiscountsViewModel() {
    private val discounts = MutableStateFlow<ResultState<DiscountInfoResponse>>(ResultState.Idle)

    override fun requestDiscounts(page: Int, restaurantId: String?) {
        discounts.value = ResultState.Loading
        viewModelScope.launch {
            // A null restaurantId is sent as an empty string. Each launched call writes its own
            // result when it returns, so with two requests in flight the one finishing last sets
            // the value.
            discounts.value = when (val response = api.getCouponInfo(page, restaurantId.orEmpty())) {
                is ApiResponse.Success -> ResultState.Success(response.data)
                is ApiResponse.Error -> ResultState.Failed(ErrorCause(response.error.message))
            }
        }
    }

    override fun getDiscounts(): StateFlow<ResultState<DiscountInfoResponse>> = discounts
}
