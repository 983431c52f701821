/*
 * Constraint block that applies nothing and leaves the composable unconstrained.
 */
package app.restaurant.map

import androidx.constraintlayout.compose.ConstrainScope

internal object EmptyConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = Unit
}
