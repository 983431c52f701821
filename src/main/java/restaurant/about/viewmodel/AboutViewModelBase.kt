/*
 * Declares what a restaurant about screen uses. A state flow carries a ResultState of
 * RestaurantAboutState, a shared flow carries one-off RestaurantAboutEvent values, and three
 * handlers cover directions, calls and screen creation. Both flows have mutable types, so any
 * holder can write them.
 */
package restaurant.about.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.flowstate.ResultState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import restaurants.about.RestaurantAboutEvent
import restaurants.about.RestaurantAboutState

internal abstract class AboutViewModelBase : ViewModel() {

    abstract val uiState: MutableStateFlow<ResultState<RestaurantAboutState>>
    abstract val events: MutableSharedFlow<RestaurantAboutEvent>
    abstract fun onDirectionsRequested(position: LatLng)
    abstract fun onCallRequested(phoneNumber: String)
    abstract fun onRestaurantAboutCreated(restaurant: RestaurantData)
}
