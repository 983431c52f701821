package api

import okhttp3.Headers

/**
 * One answer of a backend call as the request handlers (network.RequestHandler) see it: [T] is the
 * body of a success, [U] the body of a server error.
 */
sealed class ApiResponse<out U, out T> {
    /** The server answered with a successful status. */
    class Success<T>(val code: Int, val headers: Headers, val body: T?) : ApiResponse<Nothing, T>()

    /** The server answered with an error status, or its answer could not be read ([throwable]). */
    class ServerError<U>(val code: Int, val body: U?, val throwable: Throwable?) : ApiResponse<U, Nothing>()

    /** The call failed before any answer came. */
    class Failure(val throwable: Throwable) : ApiResponse<Nothing, Nothing>()
}
