/*
 * Emits exactly one location. When caching is allowed, it first tries the fused provider's last
 * known fix; otherwise, or if that yields nothing, it makes a fresh request through the module.
 */
package app.db.useraddress

import android.location.Location
import app.lifecycle.CrashReporter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

internal class GetLocationCoroutine(
    private val allowCached: Boolean,
    private val module: DeviceLocationSource,
) {

    suspend operator fun FlowCollector<Location?>.invoke() {
        // With cache disallowed the cached lookup is skipped and a fresh fix is requested.
        @Suppress("MAGIC_NUMBER")
        val cachedLocation = if (!allowCached) null else withTimeoutOrNull(timeMillis = 5000L) {
            module.fusedClient.lastLocation.await()
        }
        // Null here means the cache was skipped, held no fix, or did not answer within 5000 ms.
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
