/*
 * Computes the horizontal offset of a pager's sliding indicator each time it is called. The pager
 * position is clamped to 0..max(offset, 0), multiplied by a step of dividerWidth plus
 * dividerHeight pixels, and truncated to an Int.
 */
package app.calendar.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PageOffsetProvider(
    private val offset: Int,
    private val scrollState: PagerState,
    private val dividerWidth: Int,
    private val dividerHeight: Int
) : (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        val maxOffset = if (offset < 0) 0 else offset
        val minOffset = offset
        // For example, page 1 at fraction 0.5 with 8px plus 8px steps gives 24px.
        val progress = (scrollState.currentPage + scrollState.currentPageOffsetFraction).coerceIn(0.0f, maxOffset.toFloat())
        val width = ((dividerWidth + dividerHeight) * progress).toInt()
        return IntOffset(width, 0)
    }
}
