/*
 * Suspending one-line wrapper that asks the location status provider to refresh.
 */
package onboarding.location.compose

import app.draggable.LocationStatusProvider

private suspend fun LocationRefreshEffect(locationStatus: LocationStatusProvider) =
    locationStatus.refresh()
