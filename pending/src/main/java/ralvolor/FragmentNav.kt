package ralvolor

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.home.h0_2
import app.home.n1_2
import ff0.v_2

fun Fragment.findNavController(): h0_2 {
    var findFragment: Fragment? = this
    // Walks up the parent chain, checking each fragment and then its manager's primary navigation
    // fragment.
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.V0()
        }
        val primaryNavFragment = findFragment.parentFragmentManager.A
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.V0()
        }
        findFragment = findFragment.parentFragment
    }

    // Find the navController from the root view
    val view = view
    // Falls back to this fragment's view, then to a dialog's decor view.
    if (view != null) {
        return n1_2.a(view)
    }

    // Find the navController from the dialog's window
    val parentView = (this as? DialogFragment)?.dialog
        ?.window
        ?.decorView

    if (parentView != null) {
        return n1_2.a(parentView)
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
    return input.count { it == '.' } <= 1 && !(v_2.r(input, ".", false) && input.length == 1)
}
