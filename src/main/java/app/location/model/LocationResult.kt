package app.location.model

import android.location.Location

/** The outcome of a device-location request: the location, or null when none was found. */
data class LocationResult(val location: Location?)
