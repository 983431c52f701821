package app.nav.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy

class NavTransitionLookup(
    private val navigatorRegistry: ComposableNavigator,
    private val enterTransitionProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
    private val defaultEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
    private val visibilityFlag: MutableState<Boolean>
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * Picks the exit transition of the entry being left from the closest destination in its
     * hierarchy that declares one, falling back to the given providers.
     *
     * @param scope the animation scope with the info needed to run the animation.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {

        // The cast throws unless the entry being left is a ComposableDestination.
        val composableDestination =
            scope.initialState.destination as ComposableNavigator.ComposableDestination
        // Pop-style exit transitions are used while the navigator's last change was a pop, or
        // while visibilityFlag is set.
        return if (
            navigatorRegistry.isTransitioning.value ||
            visibilityFlag.value
        ) {
            // hierarchy starts at the destination and walks up through its parent graphs. The
            // first non-null transition wins, so a lambda returning null defers to the parent.
            composableDestination.hierarchy.firstNotNullOfOrNull {
                (it as? ComposableNavigator.ComposableDestination)?.popExitTransition?.invoke(scope)
            } ?: enterTransitionProvider(scope)
        } else {
            composableDestination.hierarchy.firstNotNullOfOrNull {
                (it as? ComposableNavigator.ComposableDestination)?.exitTransition?.invoke(scope)
            } ?: defaultEnterTransition(scope)
        }
    }
}
