package app.flowstate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends [CompletableState.Pending], runs [load] and then sends the state matching its result.
 */
suspend inline fun FlowCollector<CompletableState>.loadCompletable(load: suspend () -> UiResult): UiResult {
    // Pending is always sent first. If load throws, no second state is sent and the exception
    // propagates.
    emit(CompletableState.Pending)
    val result = load()
    emit(result.toCompletable())
    return result
}

fun UiResult.toCompletable(): CompletableState = when (this) {
    is UiResult.Loading -> CompletableState.Completed
    is UiResult.Success -> CompletableState.Completed
    is UiResult.Failed -> CompletableState.Failed(cause)
}
