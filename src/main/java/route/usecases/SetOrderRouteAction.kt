/*
 * Suspending contract taking a SelectedRoute with an untyped result; SetOrderRouteUseCase
 * implements it.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

interface SetOrderRouteAction {
    suspend fun run(route: SelectedRoute): Any?
}
