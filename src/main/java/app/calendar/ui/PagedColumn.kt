/*
 * Draws a horizontal page indicator: a row of pageCount identical markers spaced by pageSpacing. A
 * second box of the same size, in backgroundColor, is drawn over the markers and slides sideways
 * as the pager scrolls. Both start at the left of a Box aligned CenterStart, so at offset zero the
 * moving box covers the first marker.
 */
package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PagedColumn(
    scrollState: PagerState,
    pageCount: Int,
    pageOffset: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    pageColor: Color,
    pageWidth: Dp = 8.dp,
    pageHeight: Dp = pageWidth,
    pageSpacing: Dp = pageHeight,
    shape: Shape = CircleShape,
    borderColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    borderWidth: Dp = 1.dp
) {
    // Pixel sizes for PageOffsetProvider. One step is the rounded spacing plus the rounded width,
    // so it matches the row's marker pitch up to rounding.
    val pageWidthPx = with(LocalDensity.current) { pageWidth.roundToPx() }
    val pageSpacingPx = with(LocalDensity.current) { pageSpacing.roundToPx() }

    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(pageSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One modifier chain is built and reused for every marker.
            val modifierWithPages = Modifier
                .size(pageWidth, pageHeight)
                .background(pageColor, shape)
                .clip(shape)
                .border(borderWidth, borderColor, shape)
            for (i in 0 until pageCount) {
                Box(modifier = modifierWithPages)
            }
        }
        // indicator that slides over the page markers
        Box(
            modifier = Modifier
                .offset(PageOffsetProvider(pageOffset, scrollState, pageSpacingPx, pageWidthPx))
                .size(pageWidth, pageHeight)
                .background(backgroundColor, shape)
        )
    }
}
