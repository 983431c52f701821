// Stand-in for the collapsing-toolbar Compose library (me.onebone toolbar-compose), which no registry
// here serves. Written from the app's calls: a scaffold with a toolbar on top of a scrolling body; the
// toolbar's height moves between its smallest and largest measured child as the body scrolls.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** How the toolbar answers the body's scroll. */
enum class ScrollStrategy {
    /** Collapses on scroll up and expands on any scroll down. */
    EnterAlways,

    /** Collapses on scroll up and expands only when the body is back at its top. */
    ExitUntilCollapsed,
}

/** The toolbar's height in pixels between [minHeight] and [maxHeight]; [progress] is 0 collapsed, 1 expanded. */
@Stable
class CollapsingToolbarState {
    var height by mutableIntStateOf(Int.MAX_VALUE)
        internal set
    var minHeight by mutableIntStateOf(0)
        internal set
    var maxHeight by mutableIntStateOf(0)
        internal set

    val progress: Float
        get() = if (maxHeight <= minHeight) 1f
        else ((height.coerceIn(minHeight, maxHeight) - minHeight).toFloat() / (maxHeight - minHeight))

    /** Moves the height by [delta] pixels and returns the part of it that was used. */
    internal fun dispatch(delta: Float): Float {
        val current = height.coerceIn(minHeight, maxHeight)
        val next = (current + delta).roundToInt().coerceIn(minHeight, maxHeight)
        height = next
        return (next - current).toFloat()
    }
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState) {
    /** The toolbar's vertical offset in px; this layout places the toolbar at 0 and only changes its height. */
    val offsetY: Int get() = 0
}

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState =
    remember { CollapsingToolbarScaffoldState(CollapsingToolbarState()) }

/** Receiver of the toolbar's content. */
class CollapsingToolbarScope internal constructor(private val state: CollapsingToolbarState) {
    /** Moves the element up by [ratio] of the distance the toolbar has collapsed. */
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier = layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            val collapsed = (state.maxHeight - state.height.coerceIn(state.minHeight, state.maxHeight))
            placeable.place(0, -(collapsed * ratio).roundToInt())
        }
    }
}

/** Receiver of the body. */
class CollapsingToolbarScaffoldScope internal constructor(private val boxScope: BoxScope) : BoxScope by boxScope

@Composable
fun CollapsingToolbarScaffold(
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarClipToBounds: Boolean,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    val connection = remember(toolbarState, scrollStrategy) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0 || scrollStrategy == ScrollStrategy.EnterAlways) {
                    Offset(0f, toolbarState.dispatch(available.y))
                } else Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) Offset(0f, toolbarState.dispatch(available.y)) else Offset.Zero
        }
    }
    val toolbarScope = remember(toolbarState) { CollapsingToolbarScope(toolbarState) }
    Layout(
        content = {
            Box(modifier = toolbarModifier.then(if (toolbarClipToBounds) Modifier.clipToBounds() else Modifier)) {
                toolbarScope.toolbar()
            }
            Box { CollapsingToolbarScaffoldScope(this).body() }
        },
        modifier = Modifier.nestedScroll(connection),
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val width = constraints.maxWidth
        val max = measurables[0].maxIntrinsicHeight(width)
        val min = measurables[0].minIntrinsicHeight(width).coerceAtMost(max)
        if (toolbarState.maxHeight != max || toolbarState.minHeight != min) {
            toolbarState.maxHeight = max
            toolbarState.minHeight = min
        }
        val height = toolbarState.height.coerceIn(min, max)
        val toolbar = measurables[0].measure(Constraints.fixed(width, height))
        val bodyHeight = (constraints.maxHeight - height).coerceAtLeast(0)
        val bodyConstraints = if (constraints.hasBoundedHeight) loose.copy(maxHeight = bodyHeight) else loose
        val content = measurables[1].measure(bodyConstraints)
        layout(width, (height + content.height).coerceIn(constraints.minHeight, constraints.maxHeight)) {
            content.place(0, height)
            toolbar.place(0, 0)
        }
    }
}
