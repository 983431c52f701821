/*
 * Acts on its single argument according to kind. Kind 0 passes it to a function target, and kind 1
 * wraps a string in a TextChanged event for an EventSink. Any other kind treats it as a scroll
 * delta against a pager-like state and moves that state's position. Only this last branch returns
 * something other than Unit: it returns the amount actually used.
 */
package app.dish.ui

import androidx.compose.foundation.lazy.layout.s2_2
import events.UiEvent
import handlers.EventSink
import v2.y1_2

class CompositeLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as (n3.i0_2) -> Any?).invoke(p1 as n3.i0_2)
            Unit
        }
        1 -> {
            (target as EventSink).send(UiEvent.TextChanged(p1 as String))
            Unit
        }
        else -> {
            // Applies a raw scroll delta to the pager state and returns the consumed amount
            val state = target as l0.x0_2
            val deltaBoxed = p1 as Float
            val original: Number = deltaBoxed
            var delta: Float = deltaBoxed
            val currentPosition = ep.l_2.c(state)
            // The leftover fraction kept in state.i from earlier calls is added first. The part of
            // the sum that xe0.a_2.c does not return goes back into state.i, so small deltas build
            // up across calls.
            val accumulated = state.i + delta
            val rounded = xe0.a_2.c(accumulated)
            state.i = accumulated - rounded
            // A delta under 0.0001 in size skips the move and is returned unchanged.
            if (!(Math.abs(delta) < 0.0001f)) {
                val requested = currentPosition + rounded
                val clamped = bf0.j_2.e(requested, state.h, state.g)
                // When the result of bf0.j_2.e with bounds state.h and state.g differs from the
                // requested position, the call reports only the consumed amount rather than the
                // full delta.
                val wasClamped = requested != clamped
                val consumed = clamped - currentPosition
                val consumedFloat = consumed.toFloat()
                state.j = consumedFloat
                // The direction flags change only on a nonzero move, so a zero move keeps the last
                // direction.
                if (Math.abs(consumed) != 0L) {
                    state.G.value = consumedFloat > 0.0f
                    state.H.value = consumedFloat < 0.0f
                }
                val layoutInfo = state.p.value
                val consumedInt = consumed.toInt()
                val shift = -consumedInt
                // The in-place shift is applied only when the layout info and any approach layout
                // both accept it. If either one returns null, the page-offset fallback below runs
                // instead.
                var shifted = layoutInfo.k(shift)
                if (shifted != null) {
                    val approach = state.b
                    if (approach != null) {
                        val approachShifted = approach.k(shift)
                        if (approachShifted != null) {
                            state.b = approachShifted
                        } else {
                            shifted = null
                        }
                    }
                }
                if (shifted != null) {
                    state.h(shifted, state.a, true)
                    s2_2.b(state.C)
                } else {
                    val scrollPosition = state.d
                    val pagerState = scrollPosition.a
                    val pageOffset = scrollPosition.c
                    // For example, consumedInt 50 with q() of 200 adds 0.25 to the offset. A q()
                    // of zero adds nothing, which avoids dividing by zero.
                    val fraction = if (pagerState.q() != 0) consumedInt.toFloat() / pagerState.q() else 0.0f
                    pageOffset.floatValue = pageOffset.floatValue + fraction
                    val remeasurement = state.y_3.value as y1_2?
                    remeasurement?.e()
                }
                delta = (if (wasClamped) consumed else original).toFloat()
            }
            delta
        }
    }
}
