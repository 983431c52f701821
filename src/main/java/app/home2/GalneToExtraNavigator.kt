package app.home2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the latest destination the home was sent to, for the screen to follow. */
class GalneToExtraNavigator : GalneToHandler {
    private val destination = MutableStateFlow<NavigationDestination?>(null)

    val destinationFlow: StateFlow<NavigationDestination?> get() = destination

    override fun updateNavigationDestination(destination: NavigationDestination) {
        this.destination.value = destination
    }
}
