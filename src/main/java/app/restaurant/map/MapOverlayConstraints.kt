/*
 * Builds constraints for an overlay that spans horizontally between the start and end of the given
 * anchors reference and fills the parent vertically.
 */
package app.restaurant.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class MapOverlayConstraints(
    private val anchors: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchors.start)
        end.linkTo(anchors.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
