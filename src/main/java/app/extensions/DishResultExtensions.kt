package app.extensions

import app.flowstate.Result2
import app.flowstate.UiResult
import app.lifecycle.CrashReporter
import app.network.ApiResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a write whose outcome is a [UiResult]. A Failed outcome becomes Result2.Failed with its
 * cause, any other outcome Result2.Success(UiResult.Loading), the value that marks a write as done;
 * a Throwable from block becomes Result2.Failed as in [safeResult].
 */
internal suspend inline fun runCatchingCompletable(block: suspend () -> UiResult): Result2<UiResult.Loading> {
    return try {
        when (val result = block()) {
            is UiResult.Failed -> Result2.Failed(result.cause)
            else -> Result2.Success(UiResult.Loading)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        t.toFailure()
    }
}

/** Runs a read that yields a [Result2]; a Throwable from block becomes Result2.Failed. */
internal suspend inline fun <T> runCatchingResult(block: suspend () -> Result2<T>): Result2<T> = safeResult(block)

/** Same as [runCatchingResult], for repositories. */
internal suspend inline fun <T> resultOf(block: suspend () -> Result2<T>): Result2<T> = safeResult(block)

/** Runs a write; a Throwable from block other than cancellation becomes UiResult.Failed instead of reaching the caller. */
internal suspend inline fun toCompletable(block: suspend () -> UiResult): UiResult {
    return try {
        block()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        throwable.toCompletableError()
    }
}

/**
 * A write's response as a [UiResult]: Loading (done, as requireLoading expects) on success,
 * otherwise Failed with the response's error.
 */
internal fun ApiResponse<*, *>.toCompletableResult(): UiResult = when (this) {
    is ApiResponse.Success -> UiResult.Loading
    is ApiResponse.Error -> UiResult.Failed(this.toApiError())
}

/** Reports a failed response to the crash reporter; a successful one reports nothing. */
internal fun ApiResponse<*, *>.reportFailure() {
    if (this is ApiResponse.Error) {
        CrashReporter.report(throwable = this.error)
    }
}
