/*
 * Keeps a result and a state word for a resumed call into
 * CheckoutStateCoordinator.isRestaurantClosed, which it re-enters with null, false and itself.
 */
package app.checkout.threeds

class IsRestaurantClosedContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Integer.MIN_VALUE sets only the top bit, so a state of 1 becomes 0x80000001.
        this.state = this.state or Integer.MIN_VALUE
        return coordinator.isRestaurantClosed(null, false, this)
    }
}
