package app.errors

import app.flowstate.ErrorCause

/** A failure of the app's own flow that carries no server error, only an optional message. */
open class AppError(override val message: String? = null) : ErrorCause(message)
