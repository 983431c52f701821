package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.extensions.navigate

/** Hands [value] under [key] to the page this one returns to. */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/** Goes where [directions] lead; a second tap while the first runs goes nowhere. */
fun navigateTo(directions: NavDirections, fragment: Fragment) = navigate(directions, fragment)

/** Goes where [directions] lead, with [navOptions]; nothing happens when the graph has no such place. */
fun Fragment.navigateSafely(directions: NavDirections, navOptions: NavOptions?) {
    val controller = findNavController()
    if (controller.graph.findNode(directions.actionId) != null || controller.currentDestination?.getAction(directions.actionId) != null) {
        controller.navigate(directions.actionId, directions.arguments, navOptions)
    }
}
