/*
 * Pins the dine-in badge 2dp above the parent's bottom. It offsets the badge horizontally by the
 * value passed as width minus 8dp. The offset is measured from the end edge when LocaleManager
 * reports Hebrew, and from the start edge otherwise.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import localization.LocaleManager

internal class BadgeConstraints(
    private val width: Dp?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom, margin = 2.dp)

            if (LocaleManager.isHebrew()) {
                end.linkTo(
                    parent.end,
                    margin = this@BadgeConstraints.width?.let { it - 8.dp } ?: 0.dp,
                )
            } else {
                start.linkTo(
                    parent.start,
                    margin = this@BadgeConstraints.width?.let { it - 8.dp } ?: 0.dp,
                )
            }

            width = Dimension.fillToConstraints
        }
    }
}
