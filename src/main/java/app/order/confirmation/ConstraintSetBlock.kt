package app.order.confirmation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers vertically on the bottom edge of [reference] and spans the parent's width.
 */
internal class ConstraintSetBlock(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Top and bottom both link to reference.bottom, so the element straddles that edge, half
        // above and half below it.
        constrainScope.top.linkTo(reference.bottom)
        constrainScope.bottom.linkTo(reference.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
