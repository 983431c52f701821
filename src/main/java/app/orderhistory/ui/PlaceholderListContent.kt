/*
 * Adds ten placeholder rows, indices 0 to 9, as the loading skeleton.
 */
package app.orderhistory.ui

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.PlaceholderListContent() {
    for (index in 0 until 10) {
        item {
            PlaceholderItem(index = index)
        }
    }
}
