package app.errors

/**
 * Restaurant ids that the list and the menu treat as exceptions: the list shows no info line for
 * them and the menu hides its order picker. 26698 is the delivery restaurant that the list's
 * voucher check also singles out by id.
 */
object ErrorCodes {
    val codes: Set<Int> = setOf(26698)
}
