/*
 * Declares the restaurant search ViewModel contract. The flows are exposed as mutable types, so
 * any holder can write to them directly as well as read them.
 */
package app.mobilepayment.restaurants

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import restaurantsearch.RestaurantEvent
import restaurantsearch.RestaurantsSearchUiState

abstract class RestaurantsSearchViewModelBase : ViewModel() {
    abstract val moneyCards: MutableStateFlow<List<MobilePaymentMoneyCard>>
    abstract val restaurantsState: MutableStateFlow<RestaurantsSearchUiState>
    abstract val events: MutableSharedFlow<RestaurantEvent>
    /**
     * Query may be null or empty. The implementation then shows every restaurant.
     */
    abstract fun initialize(query: String?)
    abstract fun onRestaurantClicked(restaurant: MobilePaymentBFFRestaurant)
    abstract fun updateMoneyCard(moneyCardId: String, isSelected: Boolean)
}
