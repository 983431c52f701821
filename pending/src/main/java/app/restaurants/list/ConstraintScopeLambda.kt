/*
 * Adapts Measurer.performLayout into a one-argument placement function, so the measured children
 * and their placeables are laid out whenever it is invoked with a placement scope.
 */
package app.restaurants.list

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintScopeLambda(
    private val helper: Measurer,
    private val list: List<Measurable>,
    private val map: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        helper.performLayout(scope, list, map)
    }
}
