/*
 * Completes a pending navigation transition once a fragment's lifecycle reaches ON_DESTROY. It
 * looks up the newest in-progress entry whose id equals the fragment's tag and passes it to
 * markTransitionComplete on navigator.b().
 */
package app.fragmentnav

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator

class FragmentDestroyObserver(
    private val navigator: FragmentNavigator
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events are ignored; the cast below throws ClassCastException unless this observer
        // is attached only to Fragment lifecycles.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // If the fragment is destroyed, we should complete the transition
            source as Fragment

            // The last entry whose id matches the fragment's tag
            var transitioningEntry =  navigator.b().transitionsInProgress.delegate.value.lastOrNull { it.id == source.tag }

            // With no matching entry, nothing is marked.
            if (transitioningEntry != null) {
                if (FragmentNavigator.n()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $transitioningEntry due to fragment $source lifecycle reaching DESTROYED"
                    )
                }
                navigator.b().markTransitionComplete(transitioningEntry)
            }
        }
    }
}
