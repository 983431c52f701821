/*
 * Draws a pill-shaped segmented control whose white indicator slides behind the selected segment.
 * The generic SegmentControl keeps one remembered SegmentedControlState and, on every composition,
 * writes the segment count, the selected index and a click handler into it. It then animates a
 * float toward that index. A custom layout measures the segment row first, sizes the indicator to
 * one segment's width and the row's height, and places both with the animated offset. Segments
 * themselves are drawn with weighted widths, accessibility semantics and a dimmed alpha while
 * another segment is pressed. SegmentItem picks its text and icon colors by source and selection.
 */
package app.orderoptions.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.semantics
import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.ui.testing.testIdentifier
import app.ui.theme.primaryTextStyle
import app.ui.theme.secondaryTextStyle

@Composable
internal fun SegmentControl(
    segments: List<SegmentData<*>>,
    selectionState: SegmentedControlState,
    modifier: Modifier = Modifier,
    source: SegmentControlSource
) {
    // IntrinsicSize.Min makes the row as tall as its tallest segment's minimum intrinsic height,
    // so all segment boxes share one height.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        segments.forEachIndexed { index, item ->
            val isSelected = index == selectionState.currentSegment
            val isOtherSelected = index == selectionState.pressedSegment
            // A segment that is pressed but not selected fades to 0.6 alpha; every other segment
            // animates back to full opacity.
            val targetAlpha by animateFloatAsState(
                targetValue = if (!isSelected && isOtherSelected) 0.6f else 1f
            )
            // The semantics object is rebuilt only when selection, state or index change, so the
            // semantics block is not reallocated on each recomposition.
            val selectedSemantics = remember(isSelected, selectionState, index) {
                SegmentSelectedSemantics(isSelected, selectionState, index)
            }

            Box(
                Modifier
                    .semantics(mergeDescendants = true, properties = selectedSemantics)
                    .weight(1f, fill = true)
                    .padding(elevation)
                    .alpha(targetAlpha)
                    .then(
                        Modifier.composed(factory = IndicatorModifier(isSelected && isOtherSelected, selectionState, index))
                    )
                    .wrapContentSize()
            ) {
                SegmentLabel(
                    item,
                    isSelected = isSelected,
                    source = source,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Used both as the gap between segments and as the inner padding around the whole control.
 */
private val padding = 2.dp
private val borderColor = ColorTokens.controlBackground
/**
 * Subtracted once from the top and once from the bottom when the indicator progress is computed
 * during layout.
 */
private val indicatorInset = 1.dp
private val elevation = 6.dp
/**
 * Fifty percent corners give fully rounded ends at any height.
 */
private val pillShape = RoundedCornerShape(50)

/**
 * A single segment: an optional tinted icon followed by the segment title.
 */
@Composable
fun SegmentItem(
    segment: SegmentData<*>,
    isSelected: Boolean,
    source: SegmentControlSource,
    modifier: Modifier
) {
    // MENU_PAGE colors follow selection, while DINE_IN text always uses one fixed color;
    // rememberUpdatedState just yields the value passed in this composition.
    val textColor = when (source) {
        SegmentControlSource.MENU_PAGE ->
            rememberUpdatedState(
                if (isSelected) ColorTokens.selectedContent else ColorTokens.unselectedContent,
            ).value
        SegmentControlSource.DINE_IN -> ColorTokens.dineInContent
    }
    // Menu page text is always 16 sp primary; dine-in text is 14 sp and switches between primary
    // and secondary style by selection.
    val textStyle = when (source) {
        SegmentControlSource.MENU_PAGE -> primaryTextStyle(color = textColor, fontSize = 16.sp)
        SegmentControlSource.DINE_IN ->
            if (isSelected) {
                primaryTextStyle(color = textColor, fontSize = 14.sp)
            } else {
                secondaryTextStyle(color = textColor, fontSize = 14.sp)
            }
    }

    Row(
        modifier = Modifier.testIdentifier(segment.testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        val iconRes = segment.iconRes
        if (iconRes != null) {
            val iconVector = ImageVector.vectorResource(id = iconRes)
            val iconColor = rememberUpdatedState(
                if (isSelected) ColorTokens.selectedContent else ColorTokens.unselectedContent,
            ).value
            Image(
                painter = rememberVectorPainter(iconVector),
                contentDescription = if (!isSelected) segment.title else null,
                modifier = modifier.testTag("ssc"),
                colorFilter = if (source == SegmentControlSource.MENU_PAGE) {
                    ColorFilter.tint(iconColor)
                } else {
                    ColorFilter.tint(ColorTokens.dineInIcon)
                },
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = segment.title,
            modifier = Modifier.testIdentifier(segment.testTag + "Text"),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle,
        )
    }
}

/**
 * A custom segment control.
 *
 * Main elements: a sliding background indicator sized to one segment and the row of segments
 * laid out over it.
 */
@Composable
fun <T> SegmentControl(
    segments: List<SegmentData<T>>,
    selectedSegment: SegmentData<T>,
    onSegmentSelected: (SegmentData<T>) -> Unit,
    modifier: Modifier = Modifier,
    segmentModifier: Modifier = Modifier,
    segmentControlSource: SegmentControlSource
) {
    // The state object survives recomposition, while the lines below overwrite its fields each
    // time so it follows the current segments; indexOf relies on data class equality and gives -1
    // when the selected segment is not in the list.
    val state = remember { SegmentedControlState() }
    state.segmentCount = segments.size
    state.currentSegment = segments.indexOf(selectedSegment)

    // The click handler is recreated only when the list or the callback changes.
    state.onSelectedChanged = remember(segments, onSegmentSelected) {
        ListItemClickHandler(onSegmentSelected, segments)
    }

    // Animating the index as a float gives fractional values in between, for example 0f to 2f
    // passes through 1.3f, which the placement step uses as the indicator offset.
    val animatedOffsetProgress = animateFloatAsState(
        targetValue = state.currentSegment.toFloat(),
    )

    Layout(
        content = {
            SegmentIndicator(state, segmentControlSource)
            SegmentRow(state, segments, segmentControlSource, segmentModifier)
        },
        modifier = modifier
            .fillMaxWidth()
            .then(state.modifier)
            .background(borderColor, pillShape)
            .padding(padding),
    )
    { measurables, constraints ->
        val indicatorMeasurable = measurables[0]
        val contentMeasurable = measurables[1]
        // The row is measured first with the incoming constraints, since both the indicator size
        // and the control's size derive from it.
        val contentPlaceable = contentMeasurable.measure(constraints)
        // For a 40 px row with a 1 dp inset at density 2, this gives 40 - 4 = 36 px.
        val insetHeight = with(this@Layout) {
            contentPlaceable.height.toFloat() -
                (indicatorInset * 2).toPx()
        }

        // Stores the inset share of the row height on the state, 36 / 40 = 0.9 in that example.
        state.progress = insetHeight / contentPlaceable.height

        // Integer division drops any remainder, so a 301 px row with three segments gives 100 px
        // per segment.
        val segmentWidth = contentPlaceable.width / segments.size
        // The indicator is forced to exactly one segment's width and the full row height, whatever
        // it would measure on its own.
        val indicatorPlaceable = indicatorMeasurable.measure(
            Constraints.fixed(
                segmentWidth,
                contentPlaceable.height,
            ),
        )
        // The control takes the row's size, so the indicator never enlarges it.
        layout(contentPlaceable.width, contentPlaceable.height) {
            // Placement is handed to SegmentIndicatorLayout and run on this placement scope, with
            // the animated offset state passed along.
            SegmentIndicatorLayout(
                contentPlaceable = contentPlaceable,
                segments = segments,
                indicatorPlaceable = indicatorPlaceable,
                selectionOffset = animatedOffsetProgress,
            ).invoke(this)
        }
    }
}

/**
 * The background indicator which shows the selected segment in the [SegmentControl].
 * It's placed in a box with a box shadow.
 */
@Composable
fun SegmentIndicator(
    state: SegmentedControlState,
    segmentControlSource: SegmentControlSource
) {
    // True when the pressed segment is the one already selected.
    val isSelected = state.pressedSegment == state.currentSegment
    val indicatorPosition = state.currentSegment
    val indicatorModifier = Modifier.composed {
        then(
            IndicatorModifier(
                isSelected = isSelected,
                state = state,
                indicatorPosition = indicatorPosition,
            ),
        )
    }

    // Dine-in uses a lighter 2 dp shadow; every other source uses 4 dp.
    val indicatorElevation = if (segmentControlSource == SegmentControlSource.DINE_IN) 2.dp else 4.dp

    Box(
        modifier = indicatorModifier
            .shadow(
                elevation = indicatorElevation,
                shape = pillShape,
            )
            .background(
                color = Color.White,
                shape = pillShape,
            ),
    )
}

@Composable
fun <T> SegmentRow(
    state: SegmentedControlState,
    segments: List<SegmentData<T>>,
    segmentControlSource: SegmentControlSource,
    modifier: Modifier
) {
    // Content below reads a bold default text style unless it supplies its own style.
    CompositionLocalProvider(LocalTextStyle provides TextStyle(fontWeight = FontWeight.Bold)) {
        SegmentControlContent(segments, state, segmentControlSource, modifier)
    }
}
