package orderoptions.usecases

import app.flowstate.UiResult
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * Use case contract for switching between supported ordering routes.
 */
interface ChangeRestaurantRoute {

    /**
     * Changes the current restaurant ordering route.
     *
     * @param route Route to activate for the current restaurant flow.
     *
     * @return A [UiResult] indicating whether the route transition completed.
     */
    suspend fun changeRoute(route: SelectedRoute): UiResult
}
