/*
 * The states an update screen can be in. Only ShowFailed carries data, its error cause.
 */
package app.update.state

import app.flowstate.ErrorCause

sealed class UpdateUiState {
    object Idle : UpdateUiState()
    object InProgress : UpdateUiState()
    object Completed : UpdateUiState()
    data class ShowFailed(val cause: ErrorCause) : UpdateUiState()
}
