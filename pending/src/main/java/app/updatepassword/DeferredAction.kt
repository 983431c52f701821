/*
 * Packs a value and an integer key into one no-argument function, so a single class can back
 * several deferred actions. Each call casts the value to the type its key expects.
 */
package app.updatepassword

import password.update.viewmodel.BaseUpdatePasswordViewModel
import app.password2.UiEvent
import okhttp3.Protocol
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

// Runs one of several unrelated actions on the captured value, chosen by key.
class DeferredAction(
    private val value: Any,
    private val key: Int
) : Function0<Any> {
    /**
     * Keys are checked by inequality. 0 sends UiEvent.Clear and 1 calls Z with the negation of Y.
     * 2 passes the writer to _UtilCommonKt.b. Any other key, negative ones included, builds a
     * descriptor named kotlinx.serialization.Polymorphic from the serializer. A value of the wrong
     * type for its key throws ClassCastException.
     */
    override fun invoke(): Any {
        val index = key
        if (key != 0) {
            if (index != 1) {
                if (index != 2) {
                    val serializer = value as tf0.e_2
                    val descriptor = vf0.j_2.c(
                        "kotlinx.serialization.Polymorphic",
                        vf0.c_2.a_2.a, arrayOf<vf0.e_2>(),
                        ba0.h_2(serializer, 2)
                    )
                    return vf0.b_2(descriptor, serializer.a)
                }
                val writer = value as WebSocketWriter
                val protocols: List<Protocol> = RealWebSocket.I
                _UtilCommonKt.b(writer)
                return Unit
            }
            (value as n0.i_2).Z(!(value as n0.i_2).Y)
            return Unit
        }
        (value as BaseUpdatePasswordViewModel).onEvent(UiEvent.Clear)
        return Unit
    }
}
