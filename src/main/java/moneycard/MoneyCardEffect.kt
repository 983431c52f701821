/*
 * Lists one-off outcomes for the money card screen: finishing, navigating onward with an optional
 * source, or showing a snackbar from a resource id or a message.
 */
package moneycard

// Effects - side effects for the UI
sealed class MoneyCardEffect {
    /**
     * NoOp is a plain class rather than an object, so two NoOp instances are never equal.
     */
    class NoOp : MoneyCardEffect()

    data class FinishWithSuccess(
        val message: String? = null
    ) : MoneyCardEffect()

    // Navigation effects
    data class NavigateToUpdatePassword(
        val source: String?
    ) : MoneyCardEffect()

    data class NavigateToAccountUpdateSuccess(
        val source: String?
    ) : MoneyCardEffect()

    // Snackbar effects
    data class ShowSnackbar(
        val messageRes: Int
    ) : MoneyCardEffect()

    data class ShowSnackbarWithMessage(
        val message: String
    ) : MoneyCardEffect()
}
