package app.errors5

import app.flowstate.ErrorCause

/**
 * Passes the message on to ErrorCause unchanged.
 */
class CodedException(msg: String? = null) : ErrorCause(msg)
