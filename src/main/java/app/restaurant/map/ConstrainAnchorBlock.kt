/*
 * Constraint block that centers an element horizontally on the anchor and pins its top 16 dp below
 * the parent's top, regardless of where the anchor sits vertically.
 */
package app.restaurant.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAnchorBlock(
    val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
   override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
              // Linking both start and end to the anchor's edges centers the element over the
              // anchor when their widths differ.
              this.start.linkTo(anchor = anchor.start)
              this.end.linkTo(anchor = anchor.end)
              this.top.linkTo(
                 anchor = parent.top,
                 margin = 16.dp
              )
        }
   }
}
