package app.menu.usecases

import app.flowstate.Result2
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

interface RestaurantUpdater {
    /**
     * Success wraps a nullable Unit, so its value may be null.
     */
    suspend fun update(restaurantId: String, dishToAdd: RestaurantData): Result2<Unit?>
}
