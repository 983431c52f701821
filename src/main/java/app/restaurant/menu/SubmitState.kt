/*
 * Submit state: loading, idle, or available with amount, discount and whether the order is future.
 */
package app.restaurant.menu

sealed class SubmitState {
    object SubmitStateLoading : SubmitState()
    object SubmitStateIdle : SubmitState()

    data class SubmitStateAvailable(
        val amount: Double,
        val discount: Double,
        val isFutureOrder: Boolean
    ) : SubmitState()
}
