package app.errors2

import app.flowstate.ErrorCause

/**
 * Passes the text and flags straight to ErrorCause and adds no state of its own.
 */
class DefaultErrorState(displayText: String?, flags: Int) : ErrorCause(displayText, flags)
