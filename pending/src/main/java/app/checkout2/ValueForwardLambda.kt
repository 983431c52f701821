/*
 * Forwards a value chosen in the UI. With type 0 it raises the loading flag and dispatches the
 * Payment as an optional payment. With any other type it stores an InputValue and passes it on.
 */
package app.checkout2

import app.address.setBooleanState
import androidx.compose.runtime.MutableState
import app.checkout.viewmodel.CheckoutStateViewModel
import checkout.CheckoutAction
import com.alvora.tbapp.features.payments.models.Payment
import input.StateHolder
import ui.InputValue

internal class ValueForwardLambda(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?,
): Function1<Any, Unit> {
    override fun invoke(
        p1: Any,
    ) {
        when (type) {
            0 -> {
                val navigator = target as CheckoutStateViewModel
                val loadingState = payload as MutableState<Boolean>
                loadingState.setBooleanState(true)
                navigator.dispatch(
                    CheckoutAction.OnAddOptionalPaymentClicked(
                        p1 as Payment
                    )
                )
            }
            else -> {
                // Both target and payload may be null. Safe calls then skip the state write or the
                // callback, and the other step still runs.
                val state = target as StateHolder<InputValue>?
                val count = payload as Function1<InputValue, Unit>?
                val value = p1 as InputValue
                state?.state?.value = value
                count?.invoke(value)
            }
        }
    }
}
