/*
 * Contract that suspends to turn a place id, name and current-location flag into a LocationEvent.
 */
package location.search

import location.LocationEvent

interface LocationSelector {
    suspend operator fun invoke(placeId: String, name: String, isCurrentLocation: Boolean): LocationEvent
}
