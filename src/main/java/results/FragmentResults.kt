package results

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Results a destination hands back to the destination below it on the back stack, read there
 * from its saved state handle.
 */
object FragmentResults {
    fun <T> setResult(fragment: Fragment, key: String, value: T) {
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
