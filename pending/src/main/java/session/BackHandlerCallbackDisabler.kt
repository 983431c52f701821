/*
 * Calling a() switches the given back callback's isEnabled off; the scope argument is ignored.
 */
package session

class BackHandlerCallbackDisabler(
    @Suppress("UNUSED_PARAMETER") scope: o6.h_2,
    private val callback: BackHandlerCallback,
) : o6.i_2 {
    override fun a() {
        callback.isEnabled = false
    }
}
