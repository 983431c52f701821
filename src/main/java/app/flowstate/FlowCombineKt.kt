/*
 * Adds six- and seven-flow combine overloads that emit the transform of each flow's latest value,
 * plus a pixel scroll offset for a pager.
 */
package app.flowstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import androidx.compose.foundation.pager.PagerState
import kotlin.math.roundToInt

/**
 * Combines seven flows into one, calling [transform] with the latest value of each of them.
 */
fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> = combine(flow, flow2, flow3, flow4, flow5, flow6, flow7) { args: Array<Any?> ->
    @Suppress("UNCHECKED_CAST")
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6,
        args[6] as T7
    )
}

/**
 * Combines six flows into one by combining two groups of three flows each.
 */
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> {
    // Each Triple keeps three latest values, so the outer combine fires when any of the six flows
    // emits.
    val flow123 = combine(
        flow,
        flow2,
        flow3,
        ::Triple
    )
    val flow456 = combine(
        flow4,
        flow5,
        flow6,
        ::Triple
    )
    return combine(flow123, flow456, { a, b ->
        transform(
            a.first,
            a.second,
            a.third,
            b.first,
            b.second,
            b.third
        )
    })
}

/**
 * Offset in pixels from the first page: whole pages times (page size plus spacing), plus the
 * rounded current offset fraction of one such step; e.g. page 2, size 100, spacing 10 and fraction
 * 0.5 give 220 + 55 = 275.
 */
fun PagerState.memorySize(): Long = currentPage.toLong() * (layoutInfo.pageSize + layoutInfo.pageSpacing) + (currentPageOffsetFraction * (layoutInfo.pageSize + layoutInfo.pageSpacing)).roundToInt()
