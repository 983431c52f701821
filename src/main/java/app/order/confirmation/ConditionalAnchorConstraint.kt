/*
 * Constraint lambda that places a dish's remarks text 4dp below the line above it, with its start
 * lined up with the dish name.
 */
package app.order.confirmation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import orderitems.DishItem

internal class ConditionalAnchorConstraint(private val orderDishItem: DishItem, private val spreadRef: ConstrainedLayoutReference, private val nameRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        // With an empty subsNames list the name row is the anchor, because renderDishItem draws
        // the spread text only when that list has entries.
        val anchor = if (orderDishItem.subsNames.isNotEmpty()) {
            spreadRef.bottom
        } else {
            nameRef.bottom
        }
        top.linkTo(anchor, 4.dp)
        scope.start.linkTo(nameRef.start)
    }

}
