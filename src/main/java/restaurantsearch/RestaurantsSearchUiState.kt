package restaurantsearch

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant

/** State of the cashier restaurant search: all restaurants, and those matching the query. */
data class RestaurantsSearchUiState(
    val mobilePaymentRestaurants: List<MobilePaymentBFFRestaurant> = emptyList(),
    val mobilePaymentRestaurantsVisibleList: List<MobilePaymentBFFRestaurant> = emptyList(),
)
