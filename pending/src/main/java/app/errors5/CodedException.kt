package app.errors5

import app.flowstate.ErrorCause

/**
 * Passes the message and code on to ErrorCause unchanged.
 */
class CodedException(msg: String, code: Int) : ErrorCause(msg,code)
