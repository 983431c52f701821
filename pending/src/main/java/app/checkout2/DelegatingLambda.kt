/*
 * Wraps three unrelated operations behind one Function1, chosen by type: 0 clears a checkout error
 * when the sheet hides, 1 hands orders to the DAO's update adapter, and any other value stores a
 * Boolean and forwards it. The receiver and argument casts must match the chosen type, or a
 * ClassCastException is thrown.
 */
package app.checkout2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.checkout.CheckoutError
import app.checkout.CheckoutViewModel
import app.draggable.BottomSheetPosition
import app.sqlite.SqliteConnection
import order.dao.OrderDaoImpl
import order.model.DismissableOrder

internal class DelegatingLambda(
    private val type: Int,
    private val receiver: Any?,
    private val argument: Any?,
): Function1<Any, Any> {
    override fun invoke(
        p1: Any,
    ): Any =
        when (type) {
            0 -> {
                val store = receiver as CheckoutViewModel
                val errorState = argument as State<CheckoutError>
                val sheet = p1 as BottomSheetPosition

                // Returns true only after it clears the error. For example, a Hidden sheet with
                // MinimumNotReached showing returns false and keeps the error. It writes
                // store.state directly rather than going through setState.
                if (
                    sheet == BottomSheetPosition.Hidden &&
                    errorState.value !is CheckoutError.DishesUnavailable &&
                    errorState.value !is CheckoutError.MinimumNotReached
                ) {
                    store.state.value = CheckoutError.NoError
                    true
                } else {
                    false
                }
            }
            1 -> {
                val dao = receiver as OrderDaoImpl
                val orders = argument as Array<DismissableOrder>
                val connection = p1 as SqliteConnection
                val adapter = dao.updateAdapter
                adapter.handle(connection, orders)
                Unit
            }
            else -> {
                val change = receiver as Function1<Boolean, Unit>
                val holder = argument as MutableState<Boolean>

                // The holder is written before the callback runs, so change receives the new
                // value.
                holder.value = p1 as Boolean

                change.invoke(holder.value)
            }
        }
}
