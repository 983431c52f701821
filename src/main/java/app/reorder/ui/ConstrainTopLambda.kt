/*
 * Links a composable's top to the parent top with a 16 dp margin, and its start to the parent
 * start.
 */
package app.reorder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(parent.start)
        }
    }
}
