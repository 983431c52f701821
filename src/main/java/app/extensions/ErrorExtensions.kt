package app.extensions

import app.flowstate.ApiError
import app.flowstate.ErrorCause
import app.flowstate.ExceptionCause
import app.flowstate.ThrowableCause
import app.network.ApiResponse
import com.alvora.network.models.ErrorResponse
import com.alvora.network.models.error.ErrorBody
import retrofit2.HttpException
import java.io.IOException

internal fun Throwable.toErrorType(): ErrorCause {
    // Order matters: ThrowableCause is checked first so an existing UI error keeps its own origin.
    return when (this) {
        // If the throwable is already the UI error class, simply use it.
        is ThrowableCause -> origin
        // If it's a network error and nothing was returned, show a default error.
        is IOException -> ApiError.RemoteError.DefaultRemoteError
        // If it's a server error, show a server error.
        is HttpException -> ApiError.RemoteError.ServerError()

        is ErrorResponse -> ApiError.GeneralError(
            description = this.description,
            origin = ExceptionCause(this)
        )
        else -> ApiError.GeneralError(
            origin = ExceptionCause(this)
        )
    }
}

/**
 * Empty responses map to the default remote error; HTTP errors keep a description only when the
 * body is an ErrorBody.
 */
internal fun ApiResponse.Failure.toApiError(): ApiError {
    return when (this) {
        is ApiResponse.Empty -> ApiError.RemoteError.DefaultRemoteError
        is ApiResponse.HttpError<*> -> ApiError.RemoteError.ServerError((this.errorBody as? ErrorBody)?.description)
        is ApiResponse.ThrownError -> ApiError.GeneralError(
            description = (this.throwable as? ErrorResponse)?.description,
            origin = ExceptionCause(this.throwable)
        )
    }
}
