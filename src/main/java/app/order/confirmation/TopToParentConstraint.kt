/*
 * A constraint block that pins a composable's top edge to its parent's top.
 */
package app.order.confirmation

import androidx.constraintlayout.compose.ConstrainScope

internal object TopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
