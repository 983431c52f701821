/*
 * Pins all four edges of a composable to its ConstraintLayout parent, so it stretches over the
 * whole layout area.
 */
package app.ixdetra

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
