/*
 * Measures a text-only tab. When a content lambda exists, the child with layoutId "text" is
 * measured with no minimum height. The layout takes that child's width and a fixed 48dp height.
 * Placement goes to BaselineAlignLambda with no icon, so the text is placed at the left edge and
 * centered vertically.
 */
package app.draggable

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** The height of a tab that shows text only. */
private val SmallHeight = 48.dp

class TextMeasurePolicy(
    private val contentWrapper: (@Composable () -> Unit)?
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws NoSuchElementException when no child has the "text" id; a null lambda skips
        // measuring, giving width 0 and placing nothing.
        val textPlaceable = contentWrapper?.let { _ ->
            measurables.first { it.layoutId == "text" }
                .measure(constraints.copy(minHeight = 0))
        }
        val layoutWidth = maxOf(textPlaceable?.width ?: 0, 0)
        val layoutHeight = SmallHeight.roundToPx()
        // Both baselines come from the text placeable and stay null when there is no placeable.
        val firstBaseline = textPlaceable?.get(FirstBaseline)
        val secondBaseline = textPlaceable?.get(LastBaseline)

        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = BaselineAlignLambda(
                baseline1 = textPlaceable,
                baseline2 = null,
                measureScope = this,
                layoutWidth = layoutWidth,
                heightValue = layoutHeight,
                measurePolicy = firstBaseline,
                measurable = secondBaseline,
            )
        )
    }
}
