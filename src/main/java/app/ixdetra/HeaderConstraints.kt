/*
 * Places a composable so its bottom edge touches the top of the given reference and its start
 * lines up with the parent's start.
 */
package app.ixdetra

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeaderConstraints(private val bodyRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(bodyRef.top)
            start.linkTo(parent.start)
        }
    }
}
