package app.nav.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.Navigator.Extras

/**
 * The name "composable" is the navigatorName that ComposableFilterProvider keeps.
 */
@Navigator.Name("composable")
class ComposableNavigator : Navigator<ComposableNavigator.ComposableDestination>() {
    /**
     * NavDestination specific to [ComposableNavigator]
     */
    class ComposableDestination(
        navigator: ComposableNavigator,
        internal val destinationLambda:
        ComposableLambda
    ) : NavDestination(navigator) {

        /**
         * Transition used when navigating to this destination, or `null` to use the default.
         */
        var enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
        .() -> EnterTransition?)? = null

        /**
         * Transition used when navigating away from this destination, or `null` to use the default.
         */
        var exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
        .() -> ExitTransition?)? = null

        /**
         * Transition used when this destination comes back after a pop, or `null` to use the default.
         */
        var popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
        .() -> EnterTransition?)? = null

        /**
         * Transition used when this destination is popped, or `null` to use the default.
         */
        var popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
        .() -> ExitTransition?)? = null
    }

    /**
     * Destinations made here carry the empty shared content. ComposableDestinationBuilder instead
     * creates destinations with its own content.
     */
    override fun createDestination(): ComposableDestination =
        ComposableDestination(this, NavHostContentHolder.navHostContentLambda)

    /**
     * Whether the most recent back stack change was a pop.
     */
    internal val isTransitioning = mutableStateOf(false)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        extras: Extras?
    ) {
        // Entries are pushed in list order. The flag is reset only after all pushes.
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
        // This marks the change as forward for NavTransitionLookup and BackStackZIndexLookup.
        isTransitioning.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // The flag is set after the pop and stays true until the next navigate call. Any
        // transition evaluated in between is treated as a pop.
        state.popWithTransition(popUpTo, savedState)
        isTransitioning.value = true
    }

}
