/*
 * Serves device location and address lookups to LocationModule callers, mostly as cold flows that
 * build a helper coroutine object around this instance each time they are collected.
 * requestCurrentLocation turns a Play services location request into a suspend call. It picks a
 * high-accuracy or balanced-power request depending on which provider is enabled, hands the
 * continuation to LocationUpdateCallback, and fails directly when no provider is on or the request
 * throws. reverseGeocode runs its helper on the io dispatcher, and parseGeocodeResponse turns a
 * geocoding response into a CompanyAddress2.
 */
package app.db.useraddress

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.address5.CompanyAddress2
import coroutines.CoroutineDispatchers
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.googlelocation.GeocodeResponse
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import location.api.GeocodeApi

internal class DeviceLocationSource(
    internal val geocodeApi: GeocodeApi,
    internal val appConfig: CoroutineDispatchers,
    internal val fusedClient: FusedLocationProviderClient,
    private val locationManager: LocationManager
) : LocationCallback(), LocationModule {

    internal val mapsApiKey: String = "YOUR_GOOGLE_MAPS_API_KEY"

    /**
     * Each collection builds a new helper from allowCache and this instance, then runs it against
     * this flow's collector.
     */
    override fun getLocationFlow(
        allowCache: Boolean,
    ): Flow<Location?> = flow { GetLocationCoroutine(allowCache, this@DeviceLocationSource).run { this@flow.invoke() } }

    override fun getGoogleLocationByLocation(
        latLng: LatLng,
    ): Flow<CompanyAddress2?> =
        flow { GoogleLocationCoroutine(this@DeviceLocationSource, latLng).run { this@flow.invoke() } }


    /**
     * Like the other flows here, nothing runs until collection; allowCache is handed to the
     * coroutine object unchanged.
     */
    override fun getAddressFlow(allowCache: Boolean): Flow<UserAddress?> =
        flow { GetAddressCoroutine(this@DeviceLocationSource, allowCache).run { this@flow.invoke() } }



    /**
     * withContext switches to the io dispatcher for the helper and suspends the caller until the
     * helper returns an address or null.
     */
    override suspend fun reverseGeocode(latLng: LatLng): CompanyAddress2? {
        return withContext(appConfig.io) { ReverseGeocodeCoroutine(this@DeviceLocationSource, latLng).invoke() }
    }

    /**
     * Lazy, so each request object is built on first use and then reused by every later call.
     */
    private val highAccuracyRequest: LocationRequest by lazy {
        LocationRequest.create().setPriority(Priority.PRIORITY_HIGH_ACCURACY)
    }
    private val networkRequest: LocationRequest by lazy {
        LocationRequest.create().setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
    }

    /**
     * This block resumes the continuation only on failure; any successful resume is left to
     * LocationUpdateCallback, which receives the continuation.
     */
    internal suspend fun requestCurrentLocation(): Location? =
        suspendCancellableCoroutine { continuation ->
            try {
                Logger2.logWarning("requesting location")

                val callback = LocationUpdateCallback(this@DeviceLocationSource, continuation)
                // Updates are delivered on the main looper whatever thread calls this.
                val looper = Looper.getMainLooper()

                // GPS is tested first, so with both providers on, the high-accuracy request is
                // used; with GPS off and network on, the balanced-power request is used.
                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                when {
                    isGpsEnabled -> {
                        Logger2.logWarning("GPS provider enabled")
                        fusedClient.requestLocationUpdates(
                            highAccuracyRequest,
                            callback,
                            looper,
                        )
                    }
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> {
                        Logger2.logWarning("Network provider enabled")
                        fusedClient.requestLocationUpdates(
                            networkRequest,
                            callback,
                            looper,
                        )
                    }
                    else -> {
                        val exception =
                            IllegalStateException("No location providers enabled")
                        // Resuming an already resumed continuation throws, so isActive is checked
                        // first and a repeat is only logged.
                        if (continuation.isActive) {
                            continuation.resumeWithException(exception)
                        } else Logger2.logErrorMessage("Job has already resumed")
                    }
                }
            } catch (exception: SecurityException) {
                // requestLocationUpdates throws SecurityException without location permission.
                // Both catch branches report the exception and, if the call is still waiting, fail
                // it with that exception.
                CrashReporter.recordException(null, exception)
                if (continuation.isActive) continuation.resumeWithException(exception)
            } catch (exception: Exception) {
                CrashReporter.recordException(null, exception)
                if (continuation.isActive) continuation.resumeWithException(exception)
            }
        }

    override val location: Flow<Location?> =
        flow { GetLocationFallbackCoroutine(this@DeviceLocationSource).run { this@flow.invoke() } }

        /**
         * Picks the first geocoding result that has coordinates and at least three
         * address components (house number, street and city).
         */
        internal fun parseGeocodeResponse(
            response: GeocodeResponse,
        ): CompanyAddress2? {
            return response.results?.firstOrNull {
                val result = it
                val hasLocation = result?.geometry?.location != null
                // A null component list counts as size -1 and fails the check. If results is null
                // or no result passes, the function returns null.
                val hasValidGoogleAddressSize = (result?.addressComponents?.size ?: -1) >= 3
                hasLocation && hasValidGoogleAddressSize
            }?.run {
                // These !! on geometry, location and addressComponents rest on the filter above,
                // which passes only results where they are present.
                val location = geometry!!.location!!

                val safeAddresses = addressComponents!!

                val latLng = LatLng(location.lat!!, location.lng!!)

                // Components are taken by position using shortName: index 2 is the city, 1 the
                // street and 0 the house number, so ['12', 'Main St', 'Springfield'] gives house
                // 12 on Main St in Springfield.
                val cityName = safeAddresses[2]!!.shortName
                val streetName = safeAddresses[1]!!.shortName
                val houseNumber = safeAddresses[0]!!.shortName

                CompanyAddress2(
                    latLng = latLng,
                    cityName = cityName,
                    streetName = streetName,
                    houseNumber = houseNumber,
                    placeId = this.placeId,
                )
            }
        }
}
