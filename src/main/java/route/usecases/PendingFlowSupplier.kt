/*
 * Functional interface returning a StateFlow of SelectedRoute; PendingOrderFlowProvider supplies
 * routeFlow.
 */
package route.usecases

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.StateFlow

fun interface PendingFlowSupplier {
    operator fun invoke(): StateFlow<SelectedRoute>
}
