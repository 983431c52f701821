/*
 * Adapts a picker scope to WheelPickerItemContent, so decorating content can call drawItem and run
 * the stored content lambda.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable

class WheelPickerItemWrapper(
    private val scope: WheelPickerScopeImpl,
) : WheelPickerItemContent {

    override val state: WheelPickerState
        get() = scope.state

    @Composable
    override fun drawItem(index: Int) {
        content(scope, index)
    }

    /**
     * Must be assigned before drawItem first runs, or reading it throws.
     */
    lateinit var content: @Composable WheelPickerScope.(Int) -> Unit

}
