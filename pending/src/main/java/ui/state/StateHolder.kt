package ui.state

import n9.UiState

/**
 * Gives access to the current [UiState].
 */
interface StateHolder {
    /**
     * A val, so callers can read the state but cannot replace it.
     */
    val state: UiState
}
