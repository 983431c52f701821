/*
 * Builds ComposableDestination objects for the navigation DSL. The destination is created with the
 * content lambda given to this builder, and the four optional transition lambdas set on the
 * builder are copied onto it after the base build finishes. A transition left null here stays null
 * on the destination.
 */
package app.nav.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestinationBuilder

/**
 * [NavDestinationBuilder] for [ComposableNavigator].
 */
class ComposableDestinationBuilder(
    private val composableNavigator: ComposableNavigator,
    route: String,
    internal val content: ComposableLambda
) : NavDestinationBuilder<ComposableNavigator.ComposableDestination>(
    composableNavigator,
    route
) {

    internal var enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> EnterTransition?)? = null

    internal var exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> ExitTransition?)? = null

    internal var popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> EnterTransition?)? = null

    internal var popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>
    .() -> ExitTransition?)? = null

    /**
     * The transitions can only be assigned once super.build() has returned the destination.
     */
    override public fun build(): ComposableNavigator.ComposableDestination {
        // NavDestinationBuilder.build creates the destination through instantiateDestination
        // below.
        return super.build().also { destination ->
            destination.enterTransition = enterTransition
            destination.exitTransition = exitTransition
            destination.popEnterTransition = popEnterTransition
            destination.popExitTransition = popExitTransition
        }
    }

    /**
     * Uses this builder's content rather than the empty lambda that
     * ComposableNavigator.createDestination supplies.
     */
    override fun instantiateDestination(): ComposableNavigator.ComposableDestination =
        ComposableNavigator.ComposableDestination(composableNavigator, content)
}
