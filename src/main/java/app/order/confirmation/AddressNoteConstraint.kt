package app.order.confirmation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import orderitems.DishItem

internal class AddressNoteConstraint(private val orderDishItem: DishItem, private val noteRef: ConstrainedLayoutReference, private val spreadRef: ConstrainedLayoutReference, private val nameRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        // If the remarks are not empty, the note is the anchor; otherwise the spread text is.
        val anchor = if (orderDishItem.remarks.isNotEmpty()) {
            noteRef.bottom
        } else {
            spreadRef.bottom
        }
        top.linkTo(anchor, 4.dp)
        scope.start.linkTo(nameRef.start)
    }

}
