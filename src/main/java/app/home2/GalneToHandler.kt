package app.home2

/** Takes the next destination of the home. */
interface GalneToHandler {
    fun updateNavigationDestination(destination: NavigationDestination)
}
