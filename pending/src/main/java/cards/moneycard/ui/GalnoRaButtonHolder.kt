package cards.moneycard.ui

/**
 * A single button content instance is built once, when this object is initialised, and shared by
 * every caller.
 */
object GalnoRaButtonHolder {

    @JvmField
    val buttonContent: q1.j_2 = q1.j_2(false, 1458579709, GalnoRaButtonLambda())
}
