package app.flowstate

/**
 * A result state is for when we are trying to compute something that can actually fail.
 *
 * Note - this is distinct from a UiState in that we can specify that not being initialized is not
 * going to happen.
 */
sealed class Result2<out R> {
    /**
     * Typed Nothing, so one Failed fits any Result2 through covariance.
     */
    data class Failed(val cause: ErrorCause) : Result2<Nothing>()
    data class Success<T>(val data: T) : Result2<T>()
}
