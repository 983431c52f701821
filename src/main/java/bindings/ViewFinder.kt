package bindings

import android.view.View

/** Looks up a child view by id under a root view, for hand-written view bindings. */
object ViewFinder {

    @JvmStatic
    fun find(id: Int, root: View): View? = root.findViewById(id)
}
