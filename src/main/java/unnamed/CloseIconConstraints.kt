/*
 * Pins the close icon to the parent's top-end corner, with no margins of its own.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

internal object CloseIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
