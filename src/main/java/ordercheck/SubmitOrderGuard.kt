package ordercheck

/** Asked before an order is submitted; a blocked order fails with OrderBlockedError and touches nothing. */
fun interface SubmitOrderGuard {
    suspend fun isBlocked(): Boolean
}
