/*
 * Maps a view parent to its own parent, or to null at the top.
 */
package app.ui.views

import android.view.ViewParent

object ParentGetter: (ViewParent) -> ViewParent? {
    override fun invoke(p: ViewParent): ViewParent? {
        return p.parent
    }
}
