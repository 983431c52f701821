package app.flowstate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends [CompletableState.Pending], runs [l] and then sends the state matching its result.
 */
suspend inline fun FlowCollector<CompletableState>.loadCompletable(l: suspend () -> UiResult): UiResult {
    // Pending is always sent first. If l throws, no second state is sent and the exception
    // propagates.
    emit(CompletableState.Pending)
    val r = l()
    emit(r.toCompletable())
    return r
}

fun UiResult.toCompletable(): CompletableState = when (this) {
    is UiResult.Loading -> CompletableState.Completed
    is UiResult.Success -> CompletableState.Completed
    is UiResult.Failed -> CompletableState.Failed(cause)
}
