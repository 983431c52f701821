/*
 * Wraps a suspend lambda so that invokeSuspend runs it.
 */
package app.checkout

private class CheckoutSheetSuspendBlock(
    private val block: suspend () -> Unit
) {

    suspend fun invokeSuspend() {
        block()
    }
}
