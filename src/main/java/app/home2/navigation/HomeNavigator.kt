package app.home2.navigation

/** Opens the home's menu and reloads the home. */
interface HomeNavigator {
    fun openMenu()

    fun refreshHome()
}
