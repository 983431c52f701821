/*
 * Holds one shared composable lambda over a back stack entry whose body draws nothing, wrapped by
 * composableLambdaInstance under a fixed key with tracking off.
 */
package app.nav.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

object NavLambdaHolder {

    object NavLambdaImpl
        : Function3<NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            p1: NavBackStackEntry,
            p2: Composer,
            p3: Int
        ) {
        }
    }

    val navLambda: ComposableLambda = composableLambdaInstance(
        key = -1092249270,
        tracked = false,
        block = NavLambdaImpl
    )
}
