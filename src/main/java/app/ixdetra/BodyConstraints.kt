/*
 * Anchors a composable's bottom and start edges to the bottom and start of its ConstraintLayout
 * parent.
 */
package app.ixdetra

import androidx.constraintlayout.compose.ConstrainScope

object BodyConstraints :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
