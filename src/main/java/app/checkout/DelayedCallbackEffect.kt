package app.checkout

// Runs the suspending callback, then reports completion.
suspend fun DelayedCallbackEffect(
    onDelay: suspend () -> Unit,
    onResult: (Boolean) -> Unit
) {
    onDelay()
    // Reports true only after onDelay returns; not if it throws or is cancelled.
    onResult(true)
}
