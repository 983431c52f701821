/*
 * Checks whether the device's location settings can serve a single high-accuracy update, and
 * whether the app holds both fine and coarse location permissions. When the settings check fails
 * with a resolvable error, turnGPSOn waits briefly and then hands the system resolution dialog to
 * the host activity's permissionLauncher. The helper is a coroutine scope built from an injected
 * Job and dispatcher.
 */
package app.location.helper

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import app.base.BaseFragmentActivity
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import coroutines.CoroutineDispatchers

class LocationHelper(
    internal val context: BaseFragmentActivity
) : KoinComponent, CoroutineScope {

    private val job: Job by inject()
    private val dispatchers: CoroutineDispatchers by inject()

    /**
     * Cancelling the injected job cancels every coroutine launched in this scope.
     */
    override val coroutineContext: CoroutineContext = job + dispatchers.dispatcher

    suspend fun getLocationServicesStatus(): Boolean {
        Logger2.logDebug("getLocationServicesStatus")
        try {
            // The request only describes what the settings must support: one update, 5000 ms
            // interval, high accuracy. checkLocationSettings asks for no location itself.
            val response =
                LocationServices.getSettingsClient(context).checkLocationSettings(
                    LocationSettingsRequest.Builder().addLocationRequest(
                        LocationRequest.Builder(5000).setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                            .setWaitForAccurateLocation(false).setMaxUpdates(1).build()
                    ).build()
                ).await()
            val result = response.locationSettingsStates
            // Missing states count as unusable, so the result is true only when states exist and
            // report usable.
            return result?.isLocationUsable == true
        } catch (exception: ApiException) {
            CrashReporter.report(message = null, throwable = exception)

            // Only resolvable failures lead to the dialog, and the method still returns false, so
            // callers see false while the user is being asked.
            if (exception is ResolvableApiException) {
                turnGPSOn(exception)
            }
        } catch (exception: Exception) {
            CrashReporter.report(message = null, throwable = exception)
        }
        return false
    }

    suspend fun turnGPSOn(exception: ResolvableApiException) {
        // Because delay is cancellable, cancelling the caller during these 1500 ms skips the
        // launch.
        delay(1500)

        try {
            val intentSenderRequest =
                IntentSenderRequest.Builder(exception.resolution.intentSender).build()
            // With no launcher on the activity, nothing is shown and no error is reported.
            context.permissionLauncher?.launch(intentSenderRequest)
        } catch (sendEx: IntentSender.SendIntentException) {
            println("LocationHelper - SendIntentException")
        }
    }

    fun hasLocationPermissions(): Boolean {
        var arePermissionGranted = false
        val permissionCheck = context.let {
            // This finds the first permission not granted, so null means all entries in
            // PERMISSIONS are granted. For example, if fine is granted and coarse is denied,
            // coarse is returned and the result is false.
            PERMISSIONS.firstOrNull { permission ->
                (ContextCompat.checkSelfPermission(
                    it
                    , permission
                ) != PackageManager.PERMISSION_GRANTED)
            }
        }

        if (permissionCheck == null) {
            arePermissionGranted = true
        }
        Logger2.logDebug("arePermissionGranted: $arePermissionGranted")
        return arePermissionGranted
    }

    companion object {
        /**
         * Both permissions must be granted for hasLocationPermissions to return true.
         */
        internal val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

}
