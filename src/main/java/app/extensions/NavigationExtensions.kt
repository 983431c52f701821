/*
 * Guards Navigation component calls. A fragment may navigate only while it is the controller's
 * current destination, and a target is navigated to only if the enclosing graph finds it.
 * Fragment-level helpers call isCurrentDestination first, then navigateSafely or
 * navigateWithDirections, which report IllegalArgumentException to CrashReporter instead of
 * throwing.
 */
package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.base.BaseFragmentActivity
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import com.alvora.tbapp.R

/** Checks whether the current [Fragment] is the current destination in the navigation graph.
 * The destination id is stored as a tag on the fragment's view.
 */
fun Fragment.isCurrentDestination(): Boolean {
    // On first use the view has no tag, so the current destination id is stored on it. Later calls
    // compare that stored id with the controller's destination, so the fragment fails once
    // navigation has moved on.
    try {
        val actionId = findNavController().currentDestination?.id
        // With no view, currentId falls back to actionId and the check passes.
        val currentId = view?.getTag(R.id.tag_navigation_destination_id) ?: actionId

        if (actionId != currentId) {
            Logger2.logDebug("May not navigate: current destination is not the current fragment.")
            return false
        }

        view?.setTag(R.id.tag_navigation_destination_id, currentId)
        return true
    } catch (e: IllegalArgumentException) {
        CrashReporter.report("Unable to complete navigation", e)
    }
    return false
}

fun NavController.navigateSafely(to: Int, args: Bundle? = null) {
    // Uses the current destination if it is a graph, else its parent graph, as the scope for
    // looking up the target.
    val currentDestination = (this.currentDestination as? NavGraph ?: this.currentDestination?.parent)

    try {
        // Id 0 and ids the graph cannot find are skipped silently.
        if (to != 0 && currentDestination?.findNode(to) != null) {
            navigate(to, args)
        }
    } catch (e: IllegalArgumentException) {
        CrashReporter.report("Unable to complete navigation: ${currentDestination?.navigatorName}", e)
    }
}

fun NavController.navigateWithDirections(direction: NavDirections) {
    // The action is resolved on the current destination; an unknown action yields 0, so nothing is
    // navigated.
    val destinationId = currentDestination?.getAction(direction.actionId)?.destinationId ?: 0

    val currentDestination = this.currentDestination as? NavGraph ?: this.currentDestination?.parent
    try {
        if (destinationId != 0 && currentDestination?.findNode(destinationId) != null) {
            navigate(direction.actionId, direction.arguments)
        }
    } catch (e: IllegalArgumentException) {
        CrashReporter.report("Unable to complete navigation: ${currentDestination?.navigatorName}", e)
    }
}

fun Fragment.navigateFragmentSafely(to: Int, args: Bundle? = null) {
    if (isCurrentDestination()) {
        findNavController().navigateSafely(to, args)
    }
}

fun Fragment.navigateFragmentSafely(directions: NavDirections) {
    if (isCurrentDestination()) {
        findNavController().navigateWithDirections(directions)
    }
}

fun navigateWithDirectionsSafely(directions: NavDirections, fragment: Fragment) {
    if (fragment.isCurrentDestination()) {
        fragment.findNavController().navigateWithDirections(directions)
    }
}

fun navigateVisibleFragmentSafely(activity: BaseFragmentActivity, to: Int, args: Bundle? = null) {
    val visibleFragment = activity.getVisibleFragment()
    visibleFragment?.let { fragment ->
        if (fragment.isCurrentDestination()) {
            fragment.findNavController().navigateSafely(to, args)
        }
    }
}
