/*
 * Saves the host fragment's graph id into a single-entry bundle for a saved-state registry.
 */
package app.fragmentnav

import app.savedstate.e_2
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.sdk.extensions.d_2

class GraphIdSaver(
    private val hostFragment: NavHostFragment,
) : e_2.b_2 {
    override fun saveState(): Bundle {
        val graphIdValueLocal = hostFragment.c
        // Zero means no graph id was set, so nothing is stored and the empty bundle is returned.
        return if (graphIdValueLocal != 0) {
            d_2.a("android-support-nav:fragment:graphId" to graphIdValueLocal)
        } else {
            Bundle.EMPTY
        }
    }
}
