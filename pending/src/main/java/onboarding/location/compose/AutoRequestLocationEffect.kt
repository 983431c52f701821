/*
 * Asks the provider to request location on start, only when requestOnStart is set and the provider
 * reports it is enabled.
 */
package onboarding.location.compose

import app.draggable.LocationStatusProvider

private suspend fun AutoRequestLocationEffect(
    requestOnStart: Boolean,
    locationStatus: LocationStatusProvider
) {
    if (requestOnStart && locationStatus.isEnabled()) locationStatus.request()
}
