/*
 * Places the title 8dp above the passed reference, which DineInSpotlightUi supplies as the
 * subtitle, and centers it between the parent's start and end.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(
    private val badgeRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(badgeRef.top, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
