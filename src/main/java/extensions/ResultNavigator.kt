package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Navigates from a fragment along an action (or to a destination) of its graph with [args]; written from EnterBalanceToCreditFragment. */
object ResultNavigator {
    fun navigate(from: Fragment, destinationId: Int, args: Bundle) {
        from.findNavController().navigate(destinationId, args)
    }
}
