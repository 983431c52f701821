/*
 * Wraps ProgressIndicatorItem, with no arguments, as this package's progress item.
 */
package restaurant.menu.compose

import androidx.compose.runtime.Composable

@Composable
internal fun ProgressItemContent() {
    ProgressIndicatorItem()
}
