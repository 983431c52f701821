package app.errors5

import app.flowstate.ErrorCause

/**
 * Always a null message with the fixed code 3.
 */
class FallbackException : ErrorCause(null, 3)
