/*
 * Pins a composable's bottom to its parent's bottom, for use as a constraint block.
 */
package app.reorder.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBottomLambda : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.run {
            bottom.linkTo(parent.bottom)
        }
    }
}
