package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Stores [value] under [key] in the saved state of the previous back-stack entry, so the screen
 * below reads it once this one is popped. Nothing is stored when there is no previous entry.
 */
fun Fragment.setSavedStateValue(key: String, value: Boolean?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
