/*
 * Functional interface yielding a SelectedRoute; SelectedRouteProvider implements it from
 * pendingRoute.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

fun interface RouteSupplier {
    operator fun invoke(): SelectedRoute
}
