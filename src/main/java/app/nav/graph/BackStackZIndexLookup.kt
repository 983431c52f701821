package app.nav.graph

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

class BackStackZIndexLookup(
    private val zIndexStore: MutableObjectFloatMap<String>,
    private val navigator: ComposableNavigator,
    private val enterProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    private val exitProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    private val sizeTransformProvider: AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?,
    private val backStackEntries: State<List<NavBackStackEntry>>,
    private val popInProgress: MutableState<Boolean>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ContentTransform {
    /**
     * Update the z-index of the target and invoke the animation builder.
     *
     * @param scope the animation scope with the info needed to run the animation.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ContentTransform {
        // An initial entry missing from the back stack gets no enter or exit animation.
        val hasInTarget = scope.initialState in backStackEntries.value
        // Skip the animation when the initial entry is no longer visible.
        if (!hasInTarget) return ContentTransform(
            targetContentEnter = EnterTransition.None,
            initialContentExit = ExitTransition.None
        )
        val key = scope.initialState.id
        // An entry seen for the first time starts at z-index 0f, and that value is stored.
        val currentTargetZIndex = zIndexStore.getOrPut(key) { 0f }
        // The same entry on both sides (same id) keeps its z-index.
        val zIndexOffset = if (scope.targetState.id != scope.initialState.id) {
            // Forward navigation stacks the new entry above, a pop stacks it below.
            if (!navigator.isTransitioning.value && !popInProgress.value) 1f else -1f
        } else {
            0f
        }

        // With the initial entry at 1f, a forward move puts the target at 2f and a pop puts it at
        // 0f. The value is stored under the target's id, so the next transition builds on it.
        // Entries are never removed here.
        val targetZIndex = currentTargetZIndex + zIndexOffset
        zIndexStore.put(
            key = scope.targetState.id,
            value = targetZIndex
        )
        return ContentTransform(
            targetContentEnter = enterProvider(scope),
            initialContentExit = exitProvider(scope),
            targetContentZIndex = targetZIndex,
            sizeTransform = sizeTransformProvider(scope)
        )
    }
}
