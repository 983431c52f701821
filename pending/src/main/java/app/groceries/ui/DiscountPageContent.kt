/*
 * Builds the content lambda for one page of a pager: it takes the discount at the page index and
 * draws it as a full-width item, with click and long-click callbacks passed in through a handler.
 * The page index must be within the bounds of discounts, or the list lookup throws.
 */
package app.groceries.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.discount.DiscountItem
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo

// Content of a single page of the discounts pager.
internal fun DiscountPageContent(
    discounts: List<DiscountInfo>,
    onItemClick: (DiscountInfo) -> Unit,
    onItemLongClick: (DiscountInfo) -> Unit,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val info = discounts[page]
    DiscountItem(
        modifier = Modifier.fillMaxWidth(),
        info = info,
        clickHandler = remember(onItemClick, onItemLongClick) {
            // Keying remember on both callbacks keeps one handler across recompositions and builds
            // a new one only when either callback changes.
            DiscountClickHandler(
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
            )
        }
    )
}
