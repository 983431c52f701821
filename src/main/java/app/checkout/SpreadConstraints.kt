package app.checkout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Item at the parent's start below [anchorTop], filling the width up to the start of [anchorBottom].
 * */
class SpreadConstraints(
    private val anchorTop: ConstrainedLayoutReference,
    private val anchorBottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start)
        top.linkTo(anchorTop.bottom, margin = 5.dp)
        end.linkTo(anchorBottom.start, margin = 16.dp)
        // With fillToConstraints, the links set the width: parent start to 16 dp before
        // anchorBottom's start, not the content size.
        width = Dimension.fillToConstraints
    }
}
