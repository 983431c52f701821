/*
 * Places the spotlight arrow 19dp above the given reference and centers it horizontally on that
 * reference by linking both its start and end to the reference's edges.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArrowConstraints(
    private val badgeRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(
                badgeRef.top,
                margin = 19.dp,
            )

            end.linkTo(badgeRef.end)
            start.linkTo(badgeRef.start)
        }
    }
}
