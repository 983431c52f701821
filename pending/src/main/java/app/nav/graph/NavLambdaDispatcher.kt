/*
 * Single-argument callback whose dispatchId picks one of four conversions of p1. Each case casts
 * p1 first, so a value of the wrong type throws ClassCastException.
 */
package app.nav.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField
import io.intercom.android.sdk.survey.ui.components.d
import kotlinx.coroutines.CoroutineScope
import java.io.File
import z5.u1_2

class NavLambdaDispatcher( private val dispatchId: Int) : (Any?) -> Any?{
    override operator fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            // Case 0 needs the target entry's destination to be a ComposableDestination, or the
            // cast throws.
            0 -> {val backStackEntry = (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).targetState
                val destination = backStackEntry.destination as ComposableNavigator.ComposableDestination
                // The hierarchy is walked, but no transition is taken from it.
                for (ignored in destination.hierarchy) {
                }
                return null
 }
            1 -> return d(p1 as CoroutineScope)
            2 -> return (p1 as UserInfoField).fieldName
        }
        // Any id above 2 lands here, and canonicalFile resolves relative segments and links and
        // can throw IOException.
        return u1_2((p1 as File).canonicalFile.absolutePath)
    }
}
