package app.flowstate

/**
 * A [ThrowableCause] is a [Throwable] that wraps a given [ErrorCause].
 */
data class ThrowableCause(val origin: ErrorCause) : Throwable()
