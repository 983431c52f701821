package user.repository.coroutines

import app.flowstate.CompletableState
import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.network.ApiResponse
import com.alvora.network.models.ErrorResponse

/**
 * A backend response as a [Result2]: the body on success, otherwise the failure with the server's
 * description when it sent one.
 */
internal fun <T> ApiResponse<T, *>.toResult(): Result2<T> = when (this) {
    is ApiResponse.Success -> Result2.Success(data)
    is ApiResponse.Error -> Result2.Failed(errorCause())
}

/** A backend response whose body is not needed, as a [CompletableState]. */
internal fun ApiResponse<*, *>.toCompletable(): CompletableState = when (this) {
    is ApiResponse.Success -> CompletableState.Completed
    is ApiResponse.Error -> CompletableState.Failed(errorCause())
}

private fun ApiResponse.Error<*>.errorCause(): ErrorCause {
    val throwable = error
    return ErrorCause((throwable as? ErrorResponse)?.description?.takeIf { it.isNotEmpty() } ?: throwable.message)
}
