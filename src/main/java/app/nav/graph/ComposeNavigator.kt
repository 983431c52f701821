/*
 * Registers a graph navigator under the name "navigation" whose createDestination returns
 * ComposeDestination, a NavGraph subclass that adds nothing of its own.
 */
package app.nav.graph

import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

@Navigator.Name("navigation")
class ComposeNavigator(
    navigatorRegistry: NavigatorProvider
) : NavGraphNavigator(navigatorRegistry) {
    class ComposeDestination(
        navigator: NavGraphNavigator
    ) : NavGraph(navigator)

    override fun createDestination(): NavGraph {
        return ComposeDestination(this)
    }

}
