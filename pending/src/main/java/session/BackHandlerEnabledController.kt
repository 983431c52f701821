/*
 * Calling a() turns off both the state's callback and its toggler; the scope argument is unused.
 */
package session

class BackHandlerEnabledController(
    @Suppress("UNUSED_PARAMETER") scope: o6.h_2,
    private val state: ComposeBackHandlerState,
) : o6.i_2 {
    override fun a() {
        state.callback.isEnabled = false
        state.toggler.isEnabled = false
    }
}
