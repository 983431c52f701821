/*
 * Pins a composable to the parent's top-start corner with 16 dp margins and leaves its end and
 * bottom unconstrained.
 */
package app.restaurant.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = 16.dp)
        top.linkTo(parent.top, margin = 16.dp)
    }
}
