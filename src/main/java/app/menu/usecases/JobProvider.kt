package app.menu.usecases

import kotlinx.coroutines.flow.StateFlow

/**
 * A fun interface, so a lambda returning the toggle StateFlow can implement it.
 */
fun interface JobProvider {
    operator fun invoke(): StateFlow<Boolean>
}
