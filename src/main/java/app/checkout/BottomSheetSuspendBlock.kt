package app.checkout

/**
 * Runs a suspending action of the checkout bottom sheet.
 */
internal suspend fun runBottomSheetSuspendBlock(block: suspend () -> Unit) {
    // The caller's coroutine runs the block; its exceptions and cancellation reach the caller
    // unchanged.
    block()
}
