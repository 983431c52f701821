/*
 * Constraint lambda that places the spread text 4dp under the dish name, between the name's start
 * and the price's start.
 */
package app.order.confirmation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CountsRowConstraint(private val nameRef: ConstrainedLayoutReference, private val priceRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(nameRef.bottom, 4.dp)
        scope.start.linkTo(nameRef.start)
        scope.end.linkTo(priceRef.start)
        // With fillToConstraints the width is the gap between those two links, so long text wraps
        // instead of running under the price.
        scope.width = Dimension.fillToConstraints
    }

}
