/*
 * Places an element 16dp after its parent's start and centers it vertically by linking its top and
 * bottom to the parent's.
 */
package app.order.confirmation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object IconTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val helpers = scope.parent
        scope.start.linkTo(helpers.start, 16.dp)
        scope.top.linkTo(helpers.top)
        scope.bottom.linkTo(helpers.bottom)
    }
}
