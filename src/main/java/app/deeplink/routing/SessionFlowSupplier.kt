/*
 * Function interface returning a nullable RestaurantListDeepLink StateFlow; SessionFlowProvider
 * implements it.
 */
package app.deeplink.routing

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import kotlinx.coroutines.flow.StateFlow

fun interface SessionFlowSupplier {

    operator fun invoke(): StateFlow<RestaurantListDeepLink?>
}
