package app.network

import com.alvora.network.models.ErrorResponse
import com.alvora.network.models.error.ErrorBody
import java.io.IOException

/**
 * The result of a call to the backend, as the Retrofit API interfaces return it: either the
 * parsed body ([Success]) or an [Error] that says what went wrong. [U] is the type the error body
 * of an unsuccessful HTTP response is parsed into.
 */
sealed class ApiResponse<out T, out U> {

    /** A successful response and its body. */
    data class Success<T>(val data: T) : ApiResponse<T, Nothing>() {
        val value: T get() = data
    }

    /** A failed call of any kind. */
    sealed interface Failure {
        /** The failure as a throwable, to report or to throw to the caller. */
        val error: Throwable
    }

    /** A failed call: an empty body, an HTTP error, or an exception. */
    sealed class Error<out U> : ApiResponse<Nothing, U>(), Failure {
        /** The HTTP status code, when the server answered. */
        open val code: Int? get() = null

        /** The parsed error body, when the server sent one. */
        open val errorBody: U? get() = null
    }

    /** A successful HTTP response without the body the call expects. */
    data class Empty(override val code: Int?) : Error<Nothing>() {
        override val error: Throwable
            get() = IOException("Empty response body (HTTP $code)")
    }

    /** The server answered with an unsuccessful HTTP status; [errorBody] is its parsed body, if any. */
    data class HttpError<U>(override val code: Int, override val errorBody: U?) : Error<U>() {
        override val error: Throwable
            get() = ErrorResponse(
                code = code.toString(),
                description = (errorBody as? ErrorBody)?.description.orEmpty()
            )
    }

    /** The call threw [throwable] (a parsing error, or any other failure). */
    open class ThrownError(val throwable: Throwable) : Error<Nothing>() {
        override val error: Throwable
            get() = throwable

        override fun toString() = "${javaClass.simpleName}($throwable)"
    }

    /** The call failed on the network (no connection, timeout, broken stream). */
    open class NetworkError(exception: IOException) : ThrownError(exception)

    /** The device has no internet connection. */
    class NoInternet(exception: IOException) : NetworkError(exception)
}
