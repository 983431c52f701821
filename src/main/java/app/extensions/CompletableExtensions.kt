package app.extensions

import app.flowstate.ApiError
import app.flowstate.ThrowableCause
import app.flowstate.UiResult
import app.lifecycle.CrashReporter
import app.network.ApiResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Invokes [block] and turns any thrown exception other than cancellation into a failed [UiResult].
 */
internal suspend fun safeCompletable(block: suspend () -> UiResult): UiResult {
    // Any throwable from block except cancellation becomes UiResult.Failed instead of propagating to the caller.
    return try {
        block()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        throwable.toCompletableError()
    }
}

internal fun <T, U> ApiResponse<T, U>.toUiResult(): UiResult {
    return when (this) {
        is ApiResponse.Success -> UiResult.Success
        is ApiResponse.Failure -> UiResult.Failed(this.toApiError())
    }
}

internal fun Throwable?.toCompletableError(): UiResult.Failed {
    // Errors that are not already UI errors are reported before being mapped.
    if (this !is ThrowableCause && this != null) {
        CrashReporter.report(null, this)
    }
    // A null receiver is not reported and maps to a general error.
    val errorType = this?.toErrorType() ?: ApiError.GeneralError()

    return UiResult.Failed(cause = errorType)
}
