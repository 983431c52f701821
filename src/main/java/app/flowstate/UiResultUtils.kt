package app.flowstate

inline val UiResult.isLoading: Boolean get() = this is UiResult.Loading

/** Only a Success: the answer said the operation was done. */
inline val UiResult.isSuccess: Boolean get() = this is UiResult.Success

/**
 * Returns Loading as is; Failed throws a ThrowableCause built from its cause, and Success an
 * IllegalStateException.
 */
@Throws(IllegalStateException::class)
inline fun UiResult.requireLoading(): UiResult.Loading = when (this) {
  is UiResult.Loading -> this
    is UiResult.Failed -> throw ThrowableCause(cause)
    is UiResult.Success -> throw IllegalStateException("The operation has already completed")
}
