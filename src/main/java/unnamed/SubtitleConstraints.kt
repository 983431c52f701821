/*
 * Places the subtitle 45dp above the passed reference, which DineInSpotlightUi supplies as the
 * arrow. It spans the parent between 36dp margins on each side.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubtitleConstraints(
    private val badgeRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(badgeRef.top, margin = 45.dp)
            start.linkTo(
                anchor = parent.start,
                margin = 36.dp,
            )
            end.linkTo(parent.end, margin = 36.dp)
            // fillToConstraints sizes the width to the space between those margins, so the
            // centered text wraps inside it.
            width = Dimension.fillToConstraints
        }
    }
}
