/*
 * Zero-argument callback that picks its action by dispatchId and casts source to the type that
 * action needs, so a source of any other type throws ClassCastException.
 */
package app.nav.graph

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.lambdas.lb_2
import kotlinx.coroutines.DisposableHandle

class ComposableFilterProvider(private val source: Any, private val dispatchId: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (dispatchId) {
            0 -> {
                // Keeps only entries owned by ComposableNavigator, whose navigator name is
                // "composable", reading the current State value on each call.
                @Suppress("UNCHECKED_CAST")
                val entries = (source as State<List<NavBackStackEntry>>).value.filter { entry ->
                    entry.destination.navigatorName == "composable"
                }
               return entries
            }
            1 -> {
                (source as lb_2).e.invoke()
                return Unit
            }
        }
        (source as DisposableHandle).dispose()
        return Unit
    }

}
