package app.errors2

import app.flowstate.ErrorCause

/**
 * Passes the text straight to ErrorCause and adds no state of its own.
 */
class DefaultErrorState(displayText: String? = null) : ErrorCause(displayText)
