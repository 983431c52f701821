package app.restaurants.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Start and top follow the layout parent, bottom follows the given reference.
internal class ConstrainAsLayout(
    private val parent: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        // Bottom links to the passed reference, not to scope.parent as start and top do.
        scope.bottom.linkTo(parent.bottom)
    }
}
