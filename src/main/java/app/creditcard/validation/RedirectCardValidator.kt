package app.creditcard.validation

import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.payment.PaymentResult
import app.payment.ThreeDSecureParams
import com.alvora.tbapp.features.cards.creditcard.add.models.ThreeDSConfirmPaymentBody
import com.alvora.tbapp.features.cards.creditcard.add.models.ThreeDSCreatePaymentBody
import com.alvora.tbapp.features.cards.creditcard.add.models.ThreeDSRequestResponse
import io.card.payment.CreditCard
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * The card's 3-D Secure check through the payment gateway. The gateway's answer says the next step: the issuer's
 * fingerprint page (_3DSMethod), its 3-D Secure page (_3DSStatus "C" with _3DSAcsurl), a card that passed (status "Y"
 * or "A", with ECI and CAVV), a refusal ("N" or "R"), or no 3-D Secure for this card (the card goes in without it).
 * The pages end by loading the app's site, whose query the add-card page hands back: "fingerprint" with
 * sourceGatewayTransactionID and 3ds_trxid (validateFingerprint), else the 3-D Secure result (getRedirectParams).
 */
class RedirectCardValidator(private val gateway: ThreeDsGatewayApi) : CreditCardValidator {
    private var fullName = ""

    override suspend fun addCard(fullName: String, creditCard: CreditCard): PaymentResult {
        this.fullName = fullName
        val answer = gateway.createPayment(body(creditCard, null, null))
        return answer.dSMethod?.takeIf { it.isNotEmpty() }?.let { PaymentResult.ResultFingerPrint(it) } ?: result(answer)
    }

    override suspend fun validateFingerprint(redirectId: String?, cardId: String?, creditCard: CreditCard): PaymentResult =
        result(gateway.createPayment(body(creditCard, redirectId, cardId)))

    override suspend fun getRedirectParams(redirectId: String?): Result2<ThreeDSecureParams> {
        val query = redirectId.orEmpty().split('&').map { it.split('=', limit = 2) }.filter { it.size == 2 }
            .associate { it[0].lowercase() to URLDecoder.decode(it[1], "UTF-8") }
        val trxId = query["3ds_trxid"] ?: return Result2.Failed(ErrorCause("No 3-D Secure transaction in $redirectId"))
        return try {
            val answer = gateway.confirmPayment(ThreeDSConfirmPaymentBody(trxId, query["sourcegatewaytransactionid"], requests.incrementAndGet()))
            if (answer.dSStatus == "Y" || answer.dSStatus == "A") Result2.Success(ThreeDSecureParams(answer.eCI, answer.cAVV, answer.dSTrxid))
            else Result2.Failed(ErrorCause(answer.responseDescription ?: "3-D Secure ${answer.dSStatus}"))
        } catch (e: Exception) {
            Result2.Failed(ErrorCause(e.message))
        }
    }

    private fun body(card: CreditCard, transactionId: String?, trxId: String?) = ThreeDSCreatePaymentBody(
        cardNumber = card.cardNumber.orEmpty(), cvv = card.cvv.orEmpty(), expMonth = "%02d".format(card.expiryMonth),
        expYear = card.expiryYear.toString(), cardholderFullName = fullName, requestID = requests.incrementAndGet(),
        transactionID = transactionId, trxId = trxId, compind = trxId?.let { "Y" }, userAgentHeader = System.getProperty("http.agent").orEmpty(),
    )

    private fun result(answer: ThreeDSRequestResponse): PaymentResult = when (answer.dSStatus) {
        "C" -> PaymentResult.ResultValidation(answer.validationURL.orEmpty())
        "Y", "A" -> PaymentResult.ResultValid(ThreeDSecureParams(answer.eCI, answer.cAVV, answer.dSTrxid))
        "N", "R" -> PaymentResult.ResultFailure(Exception(answer.responseDescription ?: "3-D Secure refused"))
        else -> PaymentResult.ResultIdle
    }

    private companion object {
        val requests = AtomicInteger((System.currentTimeMillis() / 1000 % 100_000).toInt())
    }
}
