/*
 * Constraint lambda for the dish-name row: it spans from 13dp after the count's end to 16dp before
 * the price's start.
 */
package app.order.confirmation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadBelowConstraint(private val countRef: ConstrainedLayoutReference, private val priceRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(countRef.end, 13.dp)
        scope.end.linkTo(priceRef.start, 16.dp)
        // fillToConstraints sets the width to exactly that gap.
        scope.width = Dimension.fillToConstraints
    }

}
