/*
 * ConstraintLayout constrain block that pins the top edge to the parent's top with zero margin.
 */
package app.billing.report2

import androidx.compose.ui.unit.dp

object ConstrainTopLambda : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 0.0f.dp)
    }
}
