package apicall

import app.network.ApiResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and wraps what it returns, or what it throws, in a [Result]. Cancellation is
 * rethrown so that the calling coroutine still stops.
 */
suspend fun <T> safeApiCall(block: suspend () -> Result<T>): Result<T> =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Result.failure(t)
    }

/** The body of a successful [response], or its error as a failure. */
fun <T, U> toApiResult(response: ApiResponse<T, U>): Result<T> =
    when (response) {
        is ApiResponse.Success -> Result.success(response.data)
        is ApiResponse.Error -> Result.failure(response.error)
    }
