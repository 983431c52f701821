/*
 * Constrains a composable centered horizontally in its parent, with its top 24 dp below the
 * parent's bottom edge.
 */
package app.galnora

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraintsBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.bottom, 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
