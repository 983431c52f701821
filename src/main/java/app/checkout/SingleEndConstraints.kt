/*
 * Being a function type, an instance can be passed wherever a ConstrainScope block is expected.
 * The anchor is fixed at construction, and invoke links start and top with an 8 dp gap.
 */
package app.checkout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/**
 * Item at the parent's start, below [anchor].
 * */
class SingleEndConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start)
        top.linkTo(anchor.bottom, margin = 8.dp)
    }
}
