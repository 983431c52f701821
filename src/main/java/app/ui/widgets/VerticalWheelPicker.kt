package app.ui.widgets

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A vertical wheel of [itemCount] rows, [itemHeight] dp each, showing [unfocusedCount] rows above
 * and below the selected one. The list snaps to a row; [state] tracks which one is selected, and
 * [focus] is drawn over the selected row (two thin lines by default). [key] is not used by this
 * layout: rows are keyed by position.
 */
@Composable
fun VerticalWheelPicker(
    itemCount: Int,
    state: WheelPickerState = rememberWheelPickerState(),
    modifier: Modifier = Modifier,
    itemHeight: Int = 35,
    unfocusedCount: Int = 2,
    reverseLayout: Boolean = false,
    focus: @Composable () -> Unit = { drawOverlay() },
    key: ((Int) -> Any)? = null,
    content: @Composable WheelPickerScope.(index: Int) -> Unit,
) {
    val scope = remember(state) { WheelPickerScopeImpl(state) }
    val itemWrapper = remember(scope) { WheelPickerItemWrapper(scope) }
    itemWrapper.content = content

    // The state learns the item count, and settles on a row each time a scroll stops.
    LaunchedEffect(state, itemCount) { state.notifyCountChanged(itemCount) }
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) state.updateIndexFromLayout()
        }
    }

    Box(
        modifier = modifier.height((itemHeight * (unfocusedCount * 2 + 1)).dp),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            state = state.lazyListState,
            modifier = Modifier.matchParentSize(),
            reverseLayout = reverseLayout,
            flingBehavior = rememberSnapFlingBehavior(state.lazyListState),
            content = WheelPickerItemsLambda(
                unfocusedCount, itemCount, itemHeight.dp, WheelPickerLambdas.ItemContent, itemWrapper
            ),
        )
        Box(modifier = Modifier.fillMaxWidth().height(itemHeight.dp)) {
            focus()
        }
    }
}
