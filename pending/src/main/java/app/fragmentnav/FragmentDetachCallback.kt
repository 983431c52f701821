package app.fragmentnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/**
 * When a fragment is attached, adds the destroy observer to it if its tag was still pending,
 * and drops its entry from the entry map.
 */
class FragmentDetachCallback(private val navigator: FragmentState) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        // Removing the tag means a later attach with the same tag adds no second observer unless
        // it is pending again.
        if (navigator.pendingTags.remove(fragment.tag)) {
            fragment.lifecycle.addObserver(navigator.destroyObserver)
        }
        navigator.entryMap.remove(fragment.tag)
    }
}
