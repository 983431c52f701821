/*
 * Lets item content read picker state and draw a given item.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable

sealed interface WheelPickerItemContent {

    val state: WheelPickerState

    @Composable
    fun drawItem(index: Int)

}
