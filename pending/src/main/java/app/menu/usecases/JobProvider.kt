package app.menu.usecases

import app.state.StateStream

/**
 * A fun interface, so a lambda returning a nullable StateStream can implement it.
 */
fun interface JobProvider {
    operator fun invoke(): StateStream?
}
