/*
 * Function2 adapter whose invoke forwards a card id and reveal flag to the wrapped lambda
 * unchanged.
 */
package app.mobilepayment.compose

class MoneyCardIdCallback(
    private val callback: (String, Boolean) -> Unit
) : Function2<String, Boolean, Unit> {
    override operator fun invoke(
        moneyCardId: String,
        reveal: Boolean
    ) {
        callback(moneyCardId, reveal)
    }
}
