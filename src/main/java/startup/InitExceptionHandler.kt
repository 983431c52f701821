/*
 * Forwards every exception it receives to ObserverRegistry, tagged as an initialization error.
 */
package startup

import io.ErrorType2
import reporting.ObserverRegistry

/** Reports initialization exceptions. */
public object InitExceptionHandler : (Exception) -> Unit {
  override fun invoke(initException: Exception) {
    ObserverRegistry.report(initException, ErrorType2.Initialization)
  }
}
