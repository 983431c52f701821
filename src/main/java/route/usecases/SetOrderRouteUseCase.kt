/*
 * Stores the given route as the holder's pendingRoute inside runSuspend, and the block then yields
 * UiResult.Loading.
 */
package route.usecases

import app.extensions.runSuspend
import app.flowstate.UiResult
import app.route.RouteHolder
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class SetOrderRouteUseCase(private val repository: RouteHolder): SetOrderRouteAction {

    override suspend fun run(route: SelectedRoute) = runSuspend {
        // Route stays untouched, so ResetRouteUseCase can copy it back over this value.
        repository.pendingRoute = route
        UiResult.Loading
    }
}
