/*
 * Abstract view model contract that lists route and sort options for delivery and pickup, plus the
 * options for a chosen SelectedRoute; RoutesViewModelImpl supplies them.
 */
package restaurants.routes

import androidx.lifecycle.ViewModel
import app.galneto.CuisinePreferenceV2
import app.galneto.PreferenceOption
import app.galneto.RestaurantTagPreference
import app.galneto.SortPreferenceV2
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

abstract class RoutesViewModel : ViewModel() {

    abstract fun getDeliveryRoutes(): List<CuisinePreferenceV2>
    abstract fun getPickupRoutes(): List<RestaurantTagPreference>
    abstract fun getRoutesFor(selectedRoute: SelectedRoute): List<PreferenceOption>
    abstract fun getDeliveryAddresses(): List<SortPreferenceV2>
    abstract fun getPickupAddresses(): List<SortPreferenceV2>

}
