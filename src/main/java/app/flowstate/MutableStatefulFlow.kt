package app.flowstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [MutableStatefulFlow] is a flow of [UiState] values that starts with [UiState.Initial].
 */
class MutableStatefulFlow<T> : Flow<UiState<T>> {
    /**
     * As a StateFlow, each new collector gets the current value first, and equal consecutive
     * values are skipped.
     */
    val state: MutableStateFlow<UiState<T>> = MutableStateFlow(UiState.Initial())

    /**
     * Never completes normally, because a StateFlow never completes.
     */
    override suspend fun collect(collector: FlowCollector<UiState<T>>) {
        state.collect(collector)
    }

}
