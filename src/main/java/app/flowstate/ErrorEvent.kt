/*
 * Wraps a Throwable as an Event, with the throwable as payload.
 */
package app.flowstate

data class ErrorEvent(val error: Throwable) : Event<Throwable>(error)
