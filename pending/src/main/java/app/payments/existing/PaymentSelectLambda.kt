/*
 * Zero-argument click handler whose three untyped fields are cast according to mode. Mode 0 flips
 * a payment's selection and reports it; any other mode marks a clicked state and forwards a
 * toggle's value to the checkout view model as an event. A field of the wrong type for the mode
 * throws ClassCastException when invoked.
 */
package app.payments.existing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import checkout.CheckoutEvent
import app.checkout.viewmodel.CheckoutStateViewModel
import app.checkout2.updateClickedState
import com.alvora.tbapp.features.payments.models.Payment
import kotlin.jvm.internal.Ref

class PaymentSelectLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val payment = first as Payment
                val selected = second as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val onSelect = third as (Payment) -> Unit
                // The new flag is the negation of selected.element, not of payment.isSelected; for
                // example, element false gives isSelected true whatever the payment held before.
                payment.isSelected = !selected.element
                onSelect(payment)
                return Unit
            }
            else -> {
                val viewModel = first as CheckoutStateViewModel
                @Suppress("UNCHECKED_CAST")
                val clickedState = second as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val toggleState: State<Boolean> = third as MutableState<Boolean>
                // The clicked flag is set before the event is sent, and the event carries
                // toggleState's value as read at click time.
                updateClickedState(clickedState, true)
                viewModel.onEvent(CheckoutEvent.ToggleChanged(toggleState.value))
                return Unit
            }
        }
    }
}
