package app.flowstate

abstract class ApiError(message: String?) : ErrorCause(message) {

  /**
   * Reads of message use this override, so the null passed to ApiError is never read.
   */
  abstract class RemoteError(override val message: String? = null): ApiError(null) {

    object DefaultRemoteError: RemoteError()

    data class Server(override val message: String? = null, val origin: ErrorCause? = null): RemoteError(message)
  }

  data class General(override val message: String? = null, val origin: ErrorCause? = null): ApiError(message)
}
