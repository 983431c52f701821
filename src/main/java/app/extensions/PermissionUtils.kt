/*
 * Permission and preference helpers on Context.
 */
package app.extensions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager

/**
 * Returns true only when both coarse and fine location are granted; either one alone gives false.
 */
fun Context.hasLocationPermission(): Boolean {
    val coarseLocationPermission = checkSelfPermission(ACCESS_COARSE_LOCATION)
    val isCoarseLocationPermissionGranted = (coarseLocationPermission == PackageManager.PERMISSION_GRANTED)
    val fineLocationPermission = checkSelfPermission(ACCESS_FINE_LOCATION)
    val isFineLocationPermissionGranted = (fineLocationPermission == PackageManager.PERMISSION_GRANTED)
    return (isCoarseLocationPermissionGranted && isFineLocationPermissionGranted)
}

/**
 * Stores the flag in the private "notification_prefs" file. apply() writes to disk asynchronously,
 * while the in-memory value updates at once.
 */
fun Context.markNotificationPermissionAsked() {
    getSharedPreferences("notification_prefs", Context.MODE_PRIVATE).edit().also {
        it.putBoolean("has_asked_notification_permission", true)
        it.apply()
    }
}
