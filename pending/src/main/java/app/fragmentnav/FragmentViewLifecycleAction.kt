package app.fragmentnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import app.home.MaskStack

/**
 * Once the fragment has a view lifecycle owner, adds the navigator's observer for [entry]
 * to the fragment's view lifecycle, unless the fragment's tag is among the navigator's pairs.
 */
class FragmentViewLifecycleAction(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: MaskStack
) : Function1<LifecycleOwner?, Unit> {
    override fun invoke(owner: LifecycleOwner?) {
        val containsEntry = navigator.g.any {
            it.first == fragment.tag
        }
        if (owner != null && !containsEntry) {
            val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
            // Only a view lifecycle at CREATED or later gets the observer; INITIALIZED and
            // DESTROYED are skipped.
            if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // Each call that passes the checks adds another observer; nothing here removes
                // one.
                viewLifecycle.addObserver(navigator.i.invoke(entry))
            }
        }
    }
}
