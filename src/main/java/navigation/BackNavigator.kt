package navigation

/**
 * Goes back from the screen that was opened on top of another one (a screen implements it, or
 * Koin hands one to a view model). Callable as a function: `backNavigator()`.
 */
fun interface BackNavigator {
    fun navigateBack()

    operator fun invoke() = navigateBack()
}
