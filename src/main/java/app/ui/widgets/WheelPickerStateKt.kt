/*
 * Keeps one WheelPickerState across recompositions. Later initialIndex values are ignored.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberWheelPickerState(initialIndex: Int = 0): WheelPickerState =
    remember { WheelPickerState(initialIndex) }
