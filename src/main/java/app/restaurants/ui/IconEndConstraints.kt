/*
 * Constraint block that pins an element to the parent's top and spans it from the start of the
 * first reference to the end of the second.
 */
package app.restaurants.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IconEndConstraints(
    private val textRef: ConstrainedLayoutReference,
    private val rowRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(state: ConstrainScope) {
        state.top.linkTo(state.parent.top)
        state.start.linkTo(textRef.start)
        state.end.linkTo(rowRef.end)
    }
}
