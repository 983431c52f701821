package app.order.usecases

/**
 * Contract for setting the order-polling flag in the repository.
 */
fun interface OrderFlagSetterContract {

    /**
     * Sets the order-polling flag to the given value.
     */
    fun setFlag(flag: Boolean)
}
