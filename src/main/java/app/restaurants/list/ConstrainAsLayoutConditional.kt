/*
 * Constrains a composable to the full height of its layout parent and picks its horizontal start
 * from a flag.
 */
package app.restaurants.list

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAsLayoutConditional(
    private val parent: ConstrainedLayoutReference,
    private val useEndAnchor: Boolean
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // When true, start sits 2dp after the end of the given reference; when false, start is
        // pinned to the layout parent's start.
        if (useEndAnchor) {
            scope.start.linkTo(parent.end, 2.dp)
        } else {
            scope.start.linkTo(scope.parent.start)
        }
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
