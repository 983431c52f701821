/*
 * Contract to report exceptions and expose the latest one as mutable state.
 */
package app.errors4

import kotlinx.coroutines.flow.MutableStateFlow

interface ErrorState {
  fun reportError(exception: Exception)

  fun errors(): MutableStateFlow<Exception?>
}
