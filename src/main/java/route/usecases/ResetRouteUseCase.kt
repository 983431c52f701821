/*
 * Overwrites the holder's pendingRoute with its current route inside runSuspend, and the block
 * then yields UiResult.Loading.
 */
package route.usecases

import app.extensions.runSuspend
import app.flowstate.UiResult
import app.route.RouteHolder

class ResetRouteUseCase(private val repository: RouteHolder): ResetRouteAction {
    override suspend fun run() = runSuspend {
        repository.pendingRoute = repository.route
        UiResult.Loading
    }
}
