package ui.lazy.list

import app.flowstate.UiState
import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow of [UiState] values, handing each state to [action] in order.
 */
suspend fun <T> Flow<UiState<T>>.collectUiState(action: suspend (UiState<T>) -> Unit) {
    collect { state -> action(state) }
}

/** A view model's one-time events, as a flow the screen collects. */
fun <T> eventFlow(events: kotlinx.coroutines.flow.SharedFlow<T>): Flow<T> = events
