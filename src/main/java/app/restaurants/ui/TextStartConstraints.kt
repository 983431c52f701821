/*
 * Constraint block that aligns an element to the parent's start and places its top 12 dp below the
 * bottom of the given reference.
 */
package app.restaurants.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TextStartConstraints(
    private val iconRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(state: ConstrainScope) {
        state.start.linkTo(state.parent.start)
        state.top.linkTo(iconRef.bottom, 12.dp)
    }
}
