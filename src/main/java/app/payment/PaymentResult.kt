/*
 * Models the outcomes of a payment flow as a sealed hierarchy: an idle singleton, a failure
 * holding its throwable, fingerprint and validation steps holding a URL, a success holding a
 * CreditCard, and a valid state holding 3-D Secure params.
 */
package app.payment

import io.card.payment.CreditCard

sealed class PaymentResult {
    object ResultIdle : PaymentResult()
    /**
     * Each data subclass's toString drops the Result prefix, for example "Failure(error=...)".
     */
    data class ResultFailure(val error: Throwable) : PaymentResult() {
        override fun toString(): String = "Failure(error=$error)"
    }
    data class ResultFingerPrint(val url: String) : PaymentResult() {
        override fun toString(): String = "FingerPrint(url=$url)"
    }
    data class ResultValidation(val url: String) : PaymentResult() {
        override fun toString(): String = "Validation(url=$url)"
    }
    data class ResultSuccess(val creditCard: CreditCard) : PaymentResult() {
        override fun toString(): String = "Success(creditCard=$creditCard)"
    }
    data class ResultValid(val params: ThreeDSecureParams) : PaymentResult() {
        override fun toString(): String = "Valid(params=$params)"
    }

}
