/*
 * ConstraintLayout constrain block that links the top and bottom edges to the parent's top and
 * bottom, each with zero margin.
 */
package app.billing.report2

import androidx.compose.ui.unit.dp

object ConstrainEdgesLambda : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        val top = scope.top
        val parent = scope.parent
        top.linkTo(parent.top, 0.0f.dp)
        scope.bottom.linkTo(parent.bottom, 0.0f.dp)
    }
}
