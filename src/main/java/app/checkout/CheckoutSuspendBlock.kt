package app.checkout

/**
 * Runs a suspending action of the checkout bottom sheet.
 */
internal suspend fun runCheckoutSuspendBlock(block: suspend () -> Unit) {
    // The block runs in the caller's coroutine, so exceptions and cancellation propagate
    // unchanged.
    block()
}
