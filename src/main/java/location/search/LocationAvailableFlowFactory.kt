/*
 * Builds a flow that reports whether location can be used. When permissions are missing, it
 * suspends until a permission request, launched on the activity's lifecycle scope, resumes it with
 * the result. A refusal starts the denied-permission job and emits false; otherwise the helper's
 * location services status is emitted.
 */
package location.search

import androidx.lifecycle.lifecycleScope
import app.extensions.DeniedPermissionFragmentJob
import app.extensions.PermissionRequestFlow
import app.location.helper.LocationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LocationAvailableFlowFactory : LocationAvailableFlows {
    override fun createFlow(helper: LocationHelper): Flow<Boolean?> = flow {
        if (!helper.hasLocationPermissions()) {
            val activity = helper.context
            val isGranted = suspendCancellableCoroutine<Boolean> { cont ->
                activity.lifecycleScope.launch {
                    PermissionRequestFlow(this, activity, LocationHelper.PERMISSIONS, cont).run()
                }
            }
            if (!isGranted) {
                activity.lifecycleScope.launch {
                    DeniedPermissionFragmentJob(activity)()
                }
                emit(false)
                // Returning here keeps the flow to a single emission of false.
                return@flow
            }
        }
        emit(
            helper.getLocationServicesStatus()
        )
    }
}
