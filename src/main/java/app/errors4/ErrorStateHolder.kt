/*
 * Keeps the most recently reported exception in a state flow that starts at null.
 */
package app.errors4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ErrorStateHolder : ErrorState {

  private val mutableState = MutableStateFlow<Exception?>(null)
  private val state = mutableState

  override fun reportError(exception: Exception) {
    // Reporting the same exception instance again emits nothing, since state flows skip equal
    // values.
    mutableState.update { exception }
  }

  /**
   * Returns the mutable flow itself, so callers can also clear or overwrite the error.
   */
  override fun errors(): MutableStateFlow<Exception?> = state
}
