/*
 * ConstraintLayout constrain block that pins the bottom edge to the parent's bottom with zero
 * margin.
 */
package app.billing.report2

import androidx.compose.ui.unit.dp

object ConstrainBottomLambda : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, 0.0f.dp)
    }
}
