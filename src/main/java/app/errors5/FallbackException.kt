package app.errors5

import app.flowstate.ErrorCause

/**
 * Always a null message.
 */
class FallbackException : ErrorCause()
