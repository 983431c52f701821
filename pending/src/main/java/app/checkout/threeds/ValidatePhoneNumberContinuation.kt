/*
 * Keeps a result and a state word for a resumed CheckoutStateCoordinator.validatePhoneNumber call,
 * which it re-enters with only itself.
 */
package app.checkout.threeds

class ValidatePhoneNumberContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return coordinator.validatePhoneNumber(this)
    }
}
