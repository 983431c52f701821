/*
 * Composes a lazy list, vertical or horizontal, by wiring a LazyListState into LazyLayout. Item
 * content is held in remembered derived states, so the item provider is recomputed only when the
 * content they read changes. A measure policy is remembered against every layout input. The
 * modifier chain layers remeasurement, beyond-bounds, item animation and scrolling, all driven by
 * the same state and orientation.
 */
package ui.lazy.list

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.c3_2
import androidx.compose.foundation.lazy.layout.o_2
import androidx.compose.foundation.lazy.layout.v1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.lazy.content.IntervalContentLambda
import platformview.w1_2

@Composable
internal fun renderItems(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: LazyListScope.() -> Unit,
) {
    // The block below remembers this State rather than the content lambda itself, so it sees the
    // newest content without being re-created on each recomposition. Only a new state key rebuilds
    // it.
    val latestContent = rememberUpdatedState(content)
    // Item provider is read lazily through a property reference to the derived state.
    val itemProviderLambda = remember(state) {
        val itemScope = ItemScopeImpl()
        // Both size states start at Int.MAX_VALUE and reach the item provider through the shared
        // itemScope.
        itemScope.maxWidthState = mutableIntStateOf(Int.MAX_VALUE)
        itemScope.maxHeightState = mutableIntStateOf(Int.MAX_VALUE)
        // Under referential equality, a newly built interval content always counts as a change, so
        // the provider state that depends on it recomputes.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy(), IntervalContentLambda(latestContent, 1))
        val itemProviderState = derivedStateOf(
            referentialEqualityPolicy(),
            ItemProviderLambda(intervalContentState, state, itemScope),
        )
        // Each invocation of the returned reference reads the derived state at call time.
        // LazyLayout, the modifiers and the measure policy therefore see provider changes without
        // this block rerunning.
        itemProviderState::value
    }
    // Keyed on orientation as well as state, so switching between vertical and horizontal yields a
    // fresh semantic state.
    val semanticState = remember(state, isVertical) { ListSemanticState(state, isVertical) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = w1_2.g_4.current
    // This value is also a key of the measure policy below, so a change to the composition local
    // rebuilds the policy.
    val stickyItemsPlacement = if (!w1_2.v_3.current) c3_2.a_2.a else null
    // Any change among these keys builds a new ListMeasurePolicy. The literal false and 0 keys are
    // constant and never trigger a rebuild on their own.
    val measurePolicy = remember(
        state,
        contentPadding,
        false,
        isVertical,
        0,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        stickyItemsPlacement,
    ) {
        ListMeasurePolicy(
            state,
            isVertical,
            contentPadding,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            coroutineScope,
            graphicsContext,
            stickyItemsPlacement,
            horizontalAlignment,
            verticalAlignment,
        )
    }
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    val beyondBoundsModifier = if (userScrollEnabled) {
        // This state is remembered only while scrolling is enabled. Turning scrolling off drops it
        // from composition, so re-enabling starts a new one.
        val beyondBoundsState = remember(state, 0) { BeyondBoundsState(state) }
        o_2.a(beyondBoundsState, state.beyondBoundsInfo, orientation)
    } else {
        Modifier
    }

    // The same itemProviderLambda goes to LazyLayout and to the modifier built with semanticState,
    // so both read one provider. The scrollable modifier shares the list state and its interaction
    // source.
    LazyLayout(
        itemProviderLambda,
        v1_2.a(
            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
            itemProviderLambda,
            semanticState,
            orientation,
            userScrollEnabled,
        )
            .then(beyondBoundsModifier)
            .then(state.itemAnimator.modifier)
            .scrollable(
                state,
                orientation,
                overscrollEffect,
                userScrollEnabled,
                false,
                flingBehavior,
                state.internalInteractionSource,
                null,
            ),
        state.prefetchState,
        measurePolicy,
    )
}
