package storage

/** Remembers that the user has been shown an order confirmation. */
fun interface VoucherStore {
    fun setFlag(flag: Boolean)
}
