/*
 * Holds a success flag together with a money card id.
 */
package billing.credit2

data class JalroTecSubscriptionResult(
    val isSuccess: Boolean,
    val moneyCardId: String
)
