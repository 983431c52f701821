package app.flowstate

// Public Interface for Result2
fun <T> Result2<T>.isSuccess(): Boolean = this is Result2.Success

/**
 * Returns the Success itself, not its data. Failed is thrown as ThrowableCause.
 */
fun <T> Result2<T>.getOrThrow(): Result2.Success<T> {
    return when (this) {
        is Result2.Failed -> throw ThrowableCause(cause)
        is Result2.Success -> this
    }
}

/**
 * Success drops its data and maps to Loading, which toCompletable turns into Completed.
 */
fun <T> Result2<T>.toCompletableState(): UiResult = when (this) {
    is Result2.Success -> UiResult.Loading
    is Result2.Failed -> {
        UiResult.Failed(cause)
    }
}

/**
 * Returns the Success's data. Failed is thrown as ThrowableCause, so nothing after the call runs.
 */
fun <T> Result2<T>.requireSuccess(): T = getOrThrow().data
