package app.menu.usecases

import app.stream.StateStream

/**
 * A fun interface, so a lambda can supply the StateStream.
 */
fun interface ScopeProvider {
    operator fun invoke(): StateStream
}
