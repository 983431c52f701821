/*
 * Constraint lambda that pins only the element's end to the parent's end.
 */
package app.order.confirmation

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentBottomConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
    }

}
