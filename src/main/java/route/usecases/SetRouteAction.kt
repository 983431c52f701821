/*
 * Suspending contract accepting a SelectedRoute with an untyped result; SetRouteUseCase implements
 * it.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

interface SetRouteAction {
    suspend fun run(route: SelectedRoute): Any?
}
