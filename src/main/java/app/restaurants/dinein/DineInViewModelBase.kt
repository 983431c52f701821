/*
 * Declares the contract the dine-in screen uses: a state flow and an event flow to observe, a load
 * call, and one handler per user action.
 */
package app.restaurants.dinein

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import restaurant.events.DineInRestaurantUiState
import restaurant.events.RestaurantEvent

/**
 * Extends ViewModel, so implementations can run coroutines in viewModelScope that are cancelled
 * when the ViewModel is cleared.
 */
abstract class DineInViewModelBase : ViewModel() {
    abstract fun getEvents(): SharedFlow<RestaurantEvent>
    abstract fun getUiState(): StateFlow<DineInRestaurantUiState>
    abstract fun loadRestaurant(restaurantId: Int, sourceScreenName: String)
    abstract fun getSelectedRouteName(): String
    abstract fun onBackClicked()
    abstract fun onSupportClicked()
    abstract fun onGalnoRaClicked()
    abstract fun onCallRestaurantClicked()
    abstract fun onItemClicked(itemsCount: Int)
    abstract fun onMapClicked(lat: Double?, lng: Double?)
    abstract fun onOrderFromRestaurantClicked(canDeliver: Boolean, canPickup: Boolean)
    abstract fun onRestaurantDetailsClicked()
}
