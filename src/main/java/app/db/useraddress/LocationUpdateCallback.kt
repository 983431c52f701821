/*
 * Bridges fused location updates to a suspended coroutine: the first delivered result resumes the
 * continuation with that result's latest location.
 */
package app.db.useraddress

import android.location.Location
import app.extensions.resumeSafely
import app.logging2.Logger2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CancellableContinuation

internal class LocationUpdateCallback(
    private val module: DeviceLocationSource,
    private val continuation: CancellableContinuation<Location?>,
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        Logger2.logWarning("Location found")
        // Unregisters itself before resuming, so this request stops receiving updates after its
        // first result.
        module.fusedClient.removeLocationUpdates(/* callback = */ this)
        continuation.resumeSafely(locationResult.lastLocation)
    }
}
