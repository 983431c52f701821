package app.ui.dialog

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Either runs [handler] and hides [state], or passes the value held by [state] to [handler],
 * depending on [action].
 */
internal class DismissCallback(
    private val handler: Function<*>,
    private val state: Any,
    private val action: Int
) : Function0<Unit> {

    /**
     * Action 0 needs a no-argument handler and a MutableState<Boolean>. Any other value needs a
     * one-argument handler. A mismatch throws ClassCastException.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                (handler as Function0<Unit>).invoke()
                (state as MutableState<Boolean>).value = false
            }

            else -> (handler as Function1<Any?, Unit>).invoke((state as Ref.ObjectRef<*>).element)
        }
    }
}
