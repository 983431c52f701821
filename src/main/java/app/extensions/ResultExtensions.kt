/*
 * Converts thrown errors and ApiResponse values into Result2.
 */
package app.extensions

import app.flowstate.ApiError.GeneralError
import app.flowstate.Result2
import app.flowstate.ThrowableCause
import app.network.ApiResponse
import app.lifecycle.CrashReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every Throwable from block except CancellationException becomes Result2.Failed; cancellation is rethrown.
 */
suspend inline fun <T> safeResult(block: suspend () -> Result2<T>): Result2<T> {
    return try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        t.toFailure()
    }
}

fun Throwable?.toFailure(): Result2.Failed {
    // we only want to report unknown exceptions
    if ((this is ThrowableCause).not()) {
        this?.let { CrashReporter.report(throwable = it) }
    }

    return Result2.Failed(
        cause = this?.toErrorType() ?: GeneralError()
    )
}

/**
 * Success keeps its data, and Failure is mapped through toApiError.
 */
fun <T, U> ApiResponse<T, U>.toResult() =
    when (this) {
        is ApiResponse.Success -> Result2.Success(this.data)
        is ApiResponse.Failure -> Result2.Failed(this.toApiError())
    }
