/*
 * Emits exactly one location, like the configurable location coroutine, but it always tries the
 * last known fix first. It waits up to 5000 ms for that fix before falling back to a fresh
 * request.
 */
package app.db.useraddress

import android.location.Location
import app.lifecycle.CrashReporter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

internal class GetLocationFallbackCoroutine(
    private val module: DeviceLocationSource,
) {

    suspend operator fun FlowCollector<Location?>.invoke() {
        @Suppress("MAGIC_NUMBER")
        val cachedLocation = withTimeoutOrNull(timeMillis = 5000) {
            module.fusedClient.lastLocation.await()
        }
        if (cachedLocation != null) {
            emit(cachedLocation)
            return
        }

        val currentLocation = try {
            module.requestCurrentLocation()
        } catch (e: Exception) {
            CrashReporter.log("Failed requesting location", e)
            null
        }
        emit(currentLocation)
    }
}
