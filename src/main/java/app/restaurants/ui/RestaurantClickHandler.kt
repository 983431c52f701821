/*
 * Forwards a restaurant tap to the view model's click callback, always passing null as the second
 * argument.
 */
package app.restaurants.ui

import app.restaurants.dinein2.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class RestaurantClickHandler(private val viewModel: DineInViewModelBase) : (Restaurant) -> Unit {

    override fun invoke(restaurant: Restaurant) {
        viewModel.onRestaurantClicked(restaurant, null)
    }
}
