/*
 * Constraint block that places an element 2 dp after the end of the given reference, with its top
 * aligned to that reference's top.
 */
package app.restaurants.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TrailingIconConstraints(private val textRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(state: ConstrainScope) {
        state.start.linkTo(textRef.end, 2.dp)
        state.top.linkTo(textRef.top)
    }
}
