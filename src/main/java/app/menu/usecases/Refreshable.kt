package app.menu.usecases

/**
 * Declared as an operator so an instance can be called like a function.
 */
interface Refreshable {
    operator fun invoke()
}
