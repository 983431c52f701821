/*
 * Reverse geocodes one fixed coordinate and emits the parsed address once. If the call or the
 * parsing throws, the error is logged and null is emitted instead.
 */
package app.db.useraddress

import app.address5.CompanyAddress2
import app.lifecycle.CrashReporter
import com.google.android.gms.maps.model.LatLng
import location.api.GeocodeApi.Companion.geocode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class GoogleLocationCoroutine(
    private val module: DeviceLocationSource,
    private val latLng: LatLng,
) {

    suspend operator fun FlowCollector<CompanyAddress2?>.invoke() {
        try {
            // Only the network call moves to the configured dispatcher. Parsing and emitting run
            // in the collector's context.
            val result = withContext(module.appConfig.dispatcher) {
                module.geocodeApi.geocode(
                    latlng = "${latLng.latitude},${latLng.longitude}",
                    key = module.mapsApiKey,
                )
            }

            val parsedResult = module.parseGeocodeResponse(
                response = result,
            )

            emit(parsedResult)

        } catch (e: Exception) {
            CrashReporter.log("Failed requesting location", e)
            emit(null)
        }
    }
}
