package rendering

/** Stores when the user last declined the marketing opt-in on the order confirmation. */
fun interface VoucherRenderer {
    fun store(deliveryDateTime: Long)
}
