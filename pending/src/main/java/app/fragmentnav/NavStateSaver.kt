/*
 * Hands the controller's saved bundle to the registry, using Bundle.EMPTY when there is none.
 */
package app.fragmentnav

import app.savedstate.e_2
import android.os.Bundle
import app.home.e1_2

class NavStateSaver(
    private val navController: e1_2,
) : e_2.b_2 {
    override fun saveState(): Bundle = navController.i() ?: Bundle.EMPTY
}
