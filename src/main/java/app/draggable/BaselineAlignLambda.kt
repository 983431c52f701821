/*
 * Places a text placeable and an icon placeable inside a layout of a given width and height. With
 * both present, the text is centered horizontally and its last baseline sits a fixed distance
 * above the bottom, and the icon is centered above it. With only one present, that one goes at the
 * left edge, centered vertically. With neither present, nothing is placed.
 */
package app.draggable

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.material.TabRowDefaults.IndicatorHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The tab's text baselines above the indicator, and the icon's distance from the first baseline.
private val SingleLineTextBaseline = 14.dp
private val DoubleLineTextBaseline = 6.dp
private val IconDistanceFromBaseline = 20.sp

class BaselineAlignLambda(
    private val baseline1: Placeable?,
    private val baseline2: Placeable?,
    private val measureScope: MeasureScope,
    private val layoutWidth: Int,
    private val heightValue: Int,
    private val measurePolicy: Int?,
    private val measurable: Int?
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val first = baseline1
        val second = baseline2
        with(scope) {
            if (first != null && second != null) {
                // Both baselines must be non-null whenever both placeables are present, or the !!
                // throws.
                val firstBaseline = measurePolicy!!
                val lastBaseline = measurable!!
                // The offset depends on whether the text has one line or more.
                val baselineOffset =
                    if (firstBaseline == lastBaseline) SingleLineTextBaseline else DoubleLineTextBaseline
                val baselineOffsetPx = with(measureScope) { baselineOffset.roundToPx() }
                val textOffset = with(measureScope) { IndicatorHeight.roundToPx() } + baselineOffsetPx
                // The icon's top sits this far above the text's top; e.g. 20 px distance, icon
                // height 24 and first baseline 10 give 34.
                val iconOffset =
                    with(measureScope) { IconDistanceFromBaseline.roundToPx() } + second.height - firstBaseline
                val textX = (layoutWidth - first.width) / 2
                // Puts the last baseline textOffset pixels above the bottom: height 72, last
                // baseline 16 and textOffset 16 give textY 40.
                val textY = heightValue - lastBaseline - textOffset
                first.placeRelative(textX, textY)
                second.placeRelative((layoutWidth - second.width) / 2, textY - iconOffset)
            } else if (first != null) {
                first.placeRelative(0, (heightValue - first.height) / 2)
            } else if (second != null) {
                second.placeRelative(0, (heightValue - second.height) / 2)
            }
        }
    }
}
