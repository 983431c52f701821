/*
 * Adapts a Throwable into an ErrorCause; its message stays null.
 */
package app.flowstate

data class ExceptionCause(val throwable: Throwable) : ErrorCause()
