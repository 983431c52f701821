/*
 * Functional interface yielding a SelectedRoute, so a lambda can implement it.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

fun interface CurrentRouteSupplier {
    operator fun invoke(): SelectedRoute
}
