/*
 * Functional interface returning a StateFlow of SelectedRoute; CurrentOrderFlowProvider supplies
 * pendingRouteFlow.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.StateFlow

fun interface OrderFlowSupplier {
    operator fun invoke(): StateFlow<SelectedRoute>
}
