/*
 * Registers a back handler tied to composition that runs the latest onBack lambda. The owner comes
 * from composition locals, and its navigation-event and on-back-pressed dispatchers are wrapped in
 * one BackHandlerDispatcher. A ComposeBackHandlerState is remembered per dispatcher and call-site
 * key, and the enabled flag is applied to both its callback and its toggler. A DisposableEffect
 * adds the state to the dispatcher and removes it again on dispose.
 */
package session

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import backhandling.BackHandlerDispatcher

@Composable
public fun BackHandler(
    enabled: Boolean,
    onBack: () -> Unit
){
    // The navigation-event owner takes priority, and the activity owner is used only when none is
    // provided.
    val owner = LocalNavigationEventDispatcherOwner.current
        ?: LocalOnBackPressedDispatcherOwner.current
    checkNotNull(owner) {
        "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
    }

    val dispatcher = remember(owner) {
        val navigationEventDispatcher = (owner as? NavigationEventDispatcherOwner)?.navigationEventDispatcher
        val onBackPressedDispatcher = (owner as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher
        BackHandlerDispatcher(navigationEventDispatcher, onBackPressedDispatcher)
    }

    val compositeKey = currentCompositeKeyHashCode
    val backHandlerState = remember(dispatcher, compositeKey) {
        ComposeBackHandlerState(BackHandlerInfo(owner, compositeKey)).apply {
            // Starts as a no-op, so a back event that arrives before the first SideEffect does
            // nothing.
            onBackAction = {}
        }
    }

    // On every successful composition, hand the latest `onBack` lambda to the state
    SideEffect { backHandlerState.onBackAction = onBack }

    // Follow the `enabled` value while started, disable again on stop or dispose
    o6.g_2.a(enabled, backHandlerState, null) {
        backHandlerState.callback.isEnabled = enabled
        backHandlerState.toggler.isEnabled = enabled
        BackHandlerEnabledController(this, backHandlerState)
    }

    DisposableEffect(dispatcher, backHandlerState) {
        dispatcher.add(backHandlerState)
        BackCallbackRemover(dispatcher, backHandlerState)
    }
}
