/*
 * API failures as ErrorCause subtypes: remote errors, with a default singleton and server errors,
 * and general errors, each optionally keeping an originating cause.
 */
package app.flowstate

abstract class ApiError(message: String?) : ErrorCause(message) {

  abstract class RemoteError(override val message: String? = null): ApiError(null) {

    object DefaultRemoteError: RemoteError()

    data class ServerError(override val message: String? = null, val origin: ErrorCause? = null): RemoteError(message)
  }

  data class GeneralError(val description: String? = null, val origin: ErrorCause? = null): ApiError(description)
}
