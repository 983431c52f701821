package app.order.confirmation

/**
 * Built once, on first access, and shared by every caller.
 */
object AppStateHolder {
    @JvmField
    val state = q1.j_2(false, -1447213745, CancelButtonContent())
}
