package app.flowstate

import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of a value shown in the UI, with a flag that marks whether it was handled.
 */
sealed class UiState<out T> {
    /**
     * This is kept outside the data class constructors, so it is ignored by equals and hashCode.
     */
    @PublishedApi
    internal val handled = AtomicBoolean(false)

    class Pending<T> : UiState<T>()

    /**
     * Holds the loaded [data].
     */
    data class Success<T>(@PublishedApi internal val data: T) : UiState<T>()

    /**
     * Holds the [Throwable] that stopped loading.
     */
    data class Error<T>(@PublishedApi internal val error: Throwable) : UiState<T>()

    /**
     * Holds the [ErrorCause] that stopped loading.
     */
    data class Failed(@PublishedApi internal val cause: ErrorCause) : UiState<Nothing>()

    class Loading<T> : UiState<T>()

    /**
     * Initial, Pending and Loading are plain classes, so two instances are never equal.
     */
    class Initial<T> : UiState<T>()
}
