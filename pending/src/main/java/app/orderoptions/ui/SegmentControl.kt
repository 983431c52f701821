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

@Composable
internal fun SegmentControl(
    segments: List<SegmentData<*>>,
    selectionState: SegmentedControlState,
    modifier: Modifier = Modifier,
    source: SegmentControlSource
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        // Every segment gets an equal share of the width through weight(1f).
        segments.forEachIndexed { index, item ->
            val isSelected = index == selectionState.currentSegment
            // This is the segment being pressed, which may differ from the selected one.
            val isOtherSelected = index == selectionState.pressedSegment
            // A pressed segment that is not selected dims to 0.6; all others stay fully opaque.
            val targetAlpha by animateFloatAsState(
                targetValue = if (!isSelected && isOtherSelected) 0.6f else 1f
            )
            // Rebuilt only when selection, state or index change, so the semantics block is not
            // recreated on every recomposition.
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
