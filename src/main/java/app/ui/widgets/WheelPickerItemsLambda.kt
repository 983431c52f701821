/*
 * Builds the lazy list for a wheel picker: paddingCount empty rows, then itemCount real rows, then
 * paddingCount more empty rows, all itemHeight tall. For example, paddingCount 2 and itemCount 5
 * give 9 rows, and real index 0 sits at row 2. Real rows call itemContent with itemWrapper as
 * receiver and the real index.
 */
package app.ui.widgets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class WheelPickerItemsLambda(
    private val paddingCount: Int,
    private val itemCount: Int,
    private val itemHeight: Dp,
    private val itemContent: @Composable WheelPickerItemContent.(Int) -> Unit,
    private val itemWrapper: WheelPickerItemWrapper,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        repeat(paddingCount) {
            scope.item {
                WheelPickerItem(isEnabled = true, itemHeight = itemHeight)
            }
        }

        // With key set to null, rows are keyed by their position.
        scope.items(
            count = itemCount,
            key = null,
        ) { index ->
            WheelPickerItem(
                isEnabled = true,
                itemHeight = itemHeight,
                content = { itemContent(itemWrapper, index) },
            )
        }

        repeat(paddingCount) {
            scope.item {
                WheelPickerItem(isEnabled = true, itemHeight = itemHeight)
            }
        }
    }
}
