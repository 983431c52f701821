/*
 * Adapts two unrelated UI callbacks to one untyped single-argument function, with the behaviour
 * fixed by the integer given at construction. The view model and state holder arrive as Any and
 * are cast on every call, so a holder passed with the wrong branch fails with a ClassCastException
 * only when invoked.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.MutableState
import shoppingcart.events.CartEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.order.ui.OrderViewModel
import sheet.ShowSheetState
import sheet.ShowSheetState.ShowSheetEffect
import sheet.ShowSheetState.ShowSheetResult

/** Branch 0 sends the entered coupon to the view model; any other branch launches the sheet effect. */
internal class ActionCallbackLambda(
    private val branch: Int,
    private val viewModel: Any,
    private val stateHolder: Any
) : Function1<Any?, Any?> {
    /**
     * The else branch launches UNDISPATCHED, so the sheet effect runs on the calling thread up to
     * its first suspension before a fresh ShowSheetResult is returned.
     */
    override fun invoke(input: Any?): Any? = when (branch) {
        0 -> (viewModel as OrderViewModel).run {
            (stateHolder as MutableState<Boolean>).let { isCouponEnabled ->
                handleEvent(CartEvent.SendCouponButtonClickEvent(input as String))
                // The coupon text is sent first; the flag is read at call time, so the latest
                // state value is reported.
                handleEvent(CartEvent.CouponClicked(isCouponEnabled.value))
            }
        }
        else -> (viewModel as CoroutineScope).launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ShowSheetEffect(stateHolder as ShowSheetState, null)
        ).let { ShowSheetResult() }
    }
}
