package app.location.map

import app.address5.CompanyAddress2
import app.flowstate.UiState

/**
 * The address found for a point on the map or for the device location, with the map zoom to show
 * it at ([accuracy]; null keeps the current zoom).
 */
data class MapAddressEvent(
    val state: UiState<CompanyAddress2?>,
    val accuracy: Float? = null,
)
