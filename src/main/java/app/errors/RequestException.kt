package app.errors

/**
 * A backend request that failed; the money card repository declares it on the calls that reach
 * the server.
 */
class RequestException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
