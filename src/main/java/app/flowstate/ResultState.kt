package app.flowstate

/**
 * A result state is for when we are trying to compute something that can actually fail.
 */
sealed class ResultState<out R> {
    /**
     * Idle and Loading are singletons typed Nothing, so they serve every ResultState.
     */
    object Idle : ResultState<Nothing>()
    object Loading : ResultState<Nothing>()
    data class Success<R>(val data: R) : ResultState<R>()
    data class Failed(val cause: ErrorCause): ResultState<Nothing>()
}
