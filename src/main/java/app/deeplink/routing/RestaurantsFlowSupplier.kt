/*
 * Function interface returning a nullable RestaurantListDeepLink StateFlow;
 * RestaurantsFlowProvider implements it.
 */
package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import kotlinx.coroutines.flow.StateFlow

fun interface RestaurantsFlowSupplier {

    operator fun invoke(): StateFlow<RestaurantListDeepLink?>
}
