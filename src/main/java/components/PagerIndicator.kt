/*
 * Draws one fixed 8 dp circular dot per page in a row, with 6 dp between dots. The active colour
 * is chosen by comparing each dot's index with currentPage only; pagerState is taken as a
 * parameter but no dot reads it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A row of one dot per page under a pager; the dot of currentPage has activeColor, the others
 * inactiveColor.
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    currentPage: Int,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // pageCount of zero or less draws no dots, and a currentPage outside 0 until pageCount
        // leaves every dot inactive; e.g. pageCount 3 and currentPage 1 colour only the middle
        // dot.
        repeat(pageCount) { page ->
            Box(
                Modifier
                    .size(8.dp)
                    .background(if (page == currentPage) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}
