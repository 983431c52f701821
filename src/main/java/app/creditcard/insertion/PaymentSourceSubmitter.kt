/*
 * Builds the add-source request from the card, the cart's GUID and the current user, and posts it
 * through CreditCardApi. It then reloads the cart's payment list with the default params and
 * returns the entry whose cardId equals the id the API returned.
 */
package app.creditcard.insertion

import app.config3.ParamsProvider
import app.payment.ThreeDSecureParams
import app.payment2.PaymentService
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.creditcard.models.AddPaymentSourceBody
import com.alvora.tbapp.features.payments.models.Payment
import io.card.payment.CreditCard
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Sends the card as a payment source of the user's cart, then returns it as the payment list now lists it. */
class PaymentSourceSubmitter(
    private val api: CreditCardApi,
    private val payments: PaymentService,
    private val users: UserDataSource,
    private val cart: ShoppingCartRepositoryApi,
) : CreditCardSubmitter {
    override suspend fun addCreditCard(card: CreditCard, details: ThreeDSecureParams?, isPrimary: Boolean): Payment {
        val guid = cart.getShoppingCartGuid()
        val user = users.getUser()
        // With no user, the encrypted id is empty and the owner name is a single space. The month
        // is zero-padded, so 3 becomes "03".
        val body = AddPaymentSourceBody(
            encryptedUserId = user?.encryptedID.orEmpty(), shoppingCartGuid = guid,
            expirationMonth = "%02d".format(card.expiryMonth), expirationYear = card.expiryYear.toString(),
            cardName = card.cardType.name, cardToken = card.cardNumber.orEmpty(), cardType = card.cardType.name,
            last4Digits = card.lastFourDigitsOfCardNumber.orEmpty(),
            cardOwnerName = "${user?.firstName.orEmpty()} ${user?.lastName.orEmpty()}",
        )
        val cardId = api.addPaymentSource(body)
        // first throws NoSuchElementException when the reloaded list holds no entry with the
        // returned id.
        return payments.getPaymentList(guid, ParamsProvider.defaultParams()).first { it.cardId == cardId }
    }
}
