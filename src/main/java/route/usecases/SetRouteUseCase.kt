/*
 * Replaces the holder's route with the given one inside runSuspend, and the block then yields
 * UiResult.Loading.
 */
package route.usecases

import app.extensions.runSuspend
import app.flowstate.UiResult
import app.route.RouteHolder
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class SetRouteUseCase(private val repository: RouteHolder): SetRouteAction {
    override suspend fun run(route: SelectedRoute) = runSuspend {
        // PendingRoute stays unchanged until ResetRouteUseCase copies this value into it.
        repository.route = route
        UiResult.Loading
    }
}
