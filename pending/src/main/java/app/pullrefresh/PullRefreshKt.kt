/*
 * Builds and remembers a pull-to-refresh state, converting the dp threshold and refreshing offset
 * from LocationListLambda into pixels with the current density. The state object is created once
 * per coroutine scope. After each successful composition a SideEffect copies the caller's
 * refreshing flag and the latest pixel values into it, launching offset animations on that scope.
 */
package app.pullrefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
): PullRefreshState {
    require(LocationListLambda.refreshThreshold.dp > 0.dp) { "The refresh trigger must be greater than zero!" }

    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Wrapping onRefresh lets the remembered state call the newest lambda without being rebuilt
    // when the caller passes a new one.
    val onRefreshState = androidx.compose.runtime.rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    val refreshThreshold = with(density) { LocationListLambda.refreshThreshold.dp.toPx() }
    val refreshingOffset = with(density) { LocationListLambda.refreshingOffset.dp.toPx() }
    // Keyed only on scope, so pixel values from a later density reach the state through the
    // SideEffect below, not by recreating it.
    val state = androidx.compose.runtime.remember(scope) {
        PullRefreshState(scope, onRefreshState, refreshingOffset, refreshThreshold)
    }

    androidx.compose.runtime.SideEffect {
        if (state.refreshing != refreshing) {
            state.refreshingState.value = refreshing
            state.distancePulledState.floatValue = 0f
            val target = if (refreshing) state.refreshingOffsetState.floatValue else 0f
            scope.launch { state.animateRefreshOffset(target) }
        }
        state.thresholdState.floatValue = refreshThreshold

        // The refreshing offset may have changed: store it and move the indicator there while refreshing
        if (state.refreshingOffsetState.floatValue != refreshingOffset) {
            state.refreshingOffsetState.floatValue = refreshingOffset
            if (state.refreshing) {
                scope.launch { state.animateRefreshOffset(refreshingOffset) }
            }
        }
    }
    return state
}
