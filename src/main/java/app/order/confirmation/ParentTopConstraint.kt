/*
 * Constraint lambda that pins only the element's start to the parent's start.
 */
package app.order.confirmation

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
    }

}
