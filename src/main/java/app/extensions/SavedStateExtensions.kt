/*
 * Passes a result back by writing it to the previous back-stack entry's saved state; without one,
 * nothing happens.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun setSavedStateValue(fragment: Fragment, key: String, value: Boolean?) {
    val savedStateHandle = fragment.findNavController().previousBackStackEntry?.savedStateHandle
    savedStateHandle?.set(key, value)
}
