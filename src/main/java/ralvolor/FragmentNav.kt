package ralvolor

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.findNavController(): NavController {
    var findFragment: Fragment? = this
    // Walks up the parent chain, checking each fragment and then its manager's primary navigation
    // fragment.
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navController
        }
        val primaryNavFragment = findFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }
        findFragment = findFragment.parentFragment
    }

    // Find the navController from the root view
    val view = view
    // Falls back to this fragment's view, then to a dialog's decor view.
    if (view != null) {
        return Navigation.findNavController(view)
    }

    // Find the navController from the dialog's window
    val parentView = (this as? DialogFragment)?.dialog
        ?.window
        ?.decorView

    if (parentView != null) {
        return Navigation.findNavController(parentView)
    }

    throw IllegalStateException("Fragment $this does not have a NavController set")
}

fun isNumericDecimal(input: String): Boolean {
    // Empty input is accepted, so a cleared field passes; "12.5" and "12." pass, "1.2.3" and "-1"
    // fail.
    if (input.isEmpty()) return true

    // Check that all characters are digits or decimal points
    for (char in input) {
        if (!char.isDigit() && char != '.') {
            return false
        }
    }

    // Ensure there is at most one decimal point and the input is not a lone decimal point
    return input.count { it == '.' } <= 1 && !(input.startsWith(".") && input.length == 1)
}
