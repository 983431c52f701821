/*
 * Holds one shared composable lambda built from a body that draws nothing.
 * composableLambdaInstance wraps it under a fixed key with tracking off, and
 * ComposableNavigator.createDestination hands it to every destination it creates.
 */
package app.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

object NavHostContentHolder {
    object NavHostContentLambda
        : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            p1: AnimatedContentScope,
            p2: NavBackStackEntry,
            p3: Composer,
            p4: Int
        ) {
        }
    }

    val navHostContentLambda: ComposableLambda = composableLambdaInstance(
        key = 127448943,
        tracked = false,
        block = NavHostContentLambda
    )
}
