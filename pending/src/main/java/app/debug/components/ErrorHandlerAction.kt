/*
 * Dispatches on index: 0 casts the argument to Throwable and returns Unit, 1 passes a Part to g,
 * any other index passes an s_2 to d.
 */
package app.debug.components

import io.intercom.android.sdk.m5.conversation.ui.components.g
import io.intercom.android.sdk.m5.navigation.d
import io.intercom.android.sdk.models.Part
import x.s_2

class ErrorHandlerAction(val index: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? = when (index) {
        0 -> {
            it as Throwable
            Unit
        }
        1 -> g(it as Part)
        else -> d(it as s_2)
    }
}
