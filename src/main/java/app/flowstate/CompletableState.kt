/*
 * Outcome of an operation: pending, completed, or failed with its cause.
 */
package app.flowstate

sealed class CompletableState {
    object Pending : CompletableState()
    object Completed : CompletableState()
    data class Failed(val cause: ErrorCause) : CompletableState()
}
