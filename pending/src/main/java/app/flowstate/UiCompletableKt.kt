package app.flowstate

import kf0.c_2

/**
 * Sends [CompletableState.Pending], runs [l] and then sends the state matching its result.
 */
suspend inline fun c_2<CompletableState>.loadCompletable(l: suspend () -> UiResult): UiResult {
    // Pending is always sent first. If l throws, no second state is sent and the exception
    // propagates.
    d(CompletableState.Pending)
    val r = l()
    d(r.toCompletable())
    return r
}

fun UiResult.toCompletable(): CompletableState = when (this) {
    is UiResult.Loading -> CompletableState.Completed
    is UiResult.Failed -> CompletableState.Failed(cause)
}
