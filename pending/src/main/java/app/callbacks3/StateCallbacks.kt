/*
 * Receives each UiState change, plus failures through the inherited onFailure.
 */
package app.callbacks3

import co.UiState

interface StateCallbacks : ErrorCallbacks {
    fun onStateChanged(state: UiState)
}
