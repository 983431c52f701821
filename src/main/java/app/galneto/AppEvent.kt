/*
 * Sealed set of app-wide navigation and session events, so a handler can match them exhaustively
 * with when. Events without data are singleton objects compared by identity. Events with data
 * carry a user, a review transaction, an error message or a possibly null deep link. The four
 * deep-link events base equality, hash and text on their single link alone, so two events with
 * equal links, or with both links null, count as equal.
 */
package app.galneto

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.deeplink.models.AccountDeepLink
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.deeplink.models.OrderSuccessDeepLink
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse

internal sealed class AppEvent {
    object OnAppOpened : AppEvent()
    /**
     * The message is nullable, so any handler must cope with a missing text.
     */
    data class OnLoginFailed(val message: String?) : AppEvent()
    /**
     * Plain class with hand-written equality: it equals only another OnAccountDeepLinkClicked
     * whose link is equal, and a null link hashes to 0.
     */
    class OnAccountDeepLinkClicked(val accountDeepLink: AccountDeepLink?) : AppEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnAccountDeepLinkClicked) return false

            if (accountDeepLink != other.accountDeepLink) return false

            return true
        }

        override fun hashCode(): Int {
            return accountDeepLink?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnAccountDeepLinkClicked(accountDeepLink=$accountDeepLink)"
        }
    }

    object OnHomeScreenRequested : AppEvent()
    /**
     * As a data class, its equality covers the whole review transaction response.
     */
    data class OnHavingOrderToReview(val transactionForReviewResponse: TransactionForReviewResponse) : AppEvent()
    object OnLoginSucceeded : AppEvent()
    /**
     * Carries the user whose money card needs activation; data-class equality compares the whole
     * user.
     */
    data class OnMoneyCardActivationNeeded(val user: User) : AppEvent()
    object OnIdle : AppEvent()
    /**
     * The explicit equals and hashCode replace the generated ones but compare the same single
     * field, and toString keeps the generated format.
     */
    data class OnLinkCreditCardDeepLinkExist(val linkCreditCardDeepLink: LinkCreditCardDeepLink?) :
        AppEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLinkCreditCardDeepLinkExist) return false

            if (linkCreditCardDeepLink != other.linkCreditCardDeepLink) return false

            return true
        }

        override fun hashCode(): Int {
            return linkCreditCardDeepLink?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnLinkCreditCardDeepLinkExist(linkCreditCardDeepLink=$linkCreditCardDeepLink)"
        }
    }

    object OnNavigateToMain : AppEvent()
    object OnNoPendingAction : AppEvent()

    /**
     * Equality, hash and text depend only on the order-success link, and a null link hashes to 0.
     */
    data class OnOrderSuccessDeepDeepLinkClicked(val orderSuccessDeepLink: OrderSuccessDeepLink?) :
        AppEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnOrderSuccessDeepDeepLinkClicked) return false

            if (orderSuccessDeepLink != other.orderSuccessDeepLink) return false

            return true
        }

        override fun hashCode(): Int {
            return orderSuccessDeepLink?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnOrderSuccessDeepDeepLinkClicked(orderSuccessDeepLink=$orderSuccessDeepLink)"
        }
    }

    object OnRestaurantsRequested : AppEvent()

    /**
     * Uses the same single-field pattern for the credit deep link, so two events with null links
     * are equal.
     */
    data class OnAlvoRaCreditDeepLinkClicked(val alvoRaCreditDeepLink: AlvoRaCreditDeepLink?) :
        AppEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnAlvoRaCreditDeepLinkClicked) return false

            if (alvoRaCreditDeepLink != other.alvoRaCreditDeepLink) return false

            return true
        }

        override fun hashCode(): Int {
            return alvoRaCreditDeepLink?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnAlvoRaCreditDeepLinkClicked(alvoRaCreditDeepLink=$alvoRaCreditDeepLink)"
        }
    }

    object OnUserLoggedOut : AppEvent()
    object OnUserMissing : AppEvent()

    // The home screen's own requests (ObserveHomeNavigationEvents handles them).
    object OnReady : AppEvent()
    object OnNoInternetConnection : AppEvent()
    object OnResetPasswordNeeded : AppEvent()
    object OnUpdateUserDetailsRequired : AppEvent()
    object OnAddPrivateAddressRequested : AppEvent()
    object OnCashierRequested : AppEvent()
    object OnNavigateToRestaurantListRequested : AppEvent()
    object OnFinishRequested : AppEvent()
}
