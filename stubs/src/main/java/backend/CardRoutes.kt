// Stand-in for the backend's add-card endpoint (the app's CreditCardApi): saves the card for the user, with the type its
// number's leading digits tell, so GetPaymentList then lists it; answers the new card's id.
// And for the payment gateway's 3-D Secure check of a card being added (the app's ThreeDsGatewayApi, with the
// gateway's ThreeDS* bodies) and the card issuer's 3-D Secure page: a card the user has not saved before is
// challenged (the issuer's page, where the cardholder confirms), a card already saved passes without a challenge,
// an expired card is refused. The issuer's page then loads the _3DSRedirectUrl the app gave, with the transaction's ids.
package backend

import java.time.YearMonth
import java.util.concurrent.ConcurrentHashMap

object CardRoutes {
    /** One 3-D Secure check: its ids, where the issuer's page goes back to, and whether the cardholder confirmed. */
    class Check(val trxId: String, val transactionId: String, val redirectUrl: String, val lastDigits: String) {
        var confirmed = false
    }

    val checks = ConcurrentHashMap<String, Check>()

    private fun answer(status: String, check: Check, description: String, acsUrl: String? = null) = Reply.ok(linkedMapOf(
        "_3DSStatus" to status, "_3DSTrxid" to check.trxId, "SourceGatewayTransactionID" to check.transactionId, "_3DSAcsurl" to acsUrl,
        "ECI" to (if (status == "Y") "05" else ""), "CAVV" to (if (status == "Y") "AAAB" + check.trxId.uppercase() else ""),
        "CardNumber" to "XXXXXXXXXXXX" + check.lastDigits, "ResponseDescription" to description,
    ))

    /** The card's type (the app's CreditCardType ordinal) from its number's leading digits (BIN), as the card gateway tells it. */
    fun cardType(number: String): Int = when {
        number.startsWith("4") -> 6
        number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> 5
        number.take(2) in setOf("34", "37") -> 1
        number.take(2) in setOf("36", "38") || number.take(3).toIntOrNull() in 300..305 -> 2
        number.startsWith("6011") || number.startsWith("65") -> 3
        number.startsWith("35") -> 12
        else -> 0
    }

    fun routes(s: Backend) {
        s.post("AddPaymentSource") { c ->
            val exp = "${c.bodyField("expirationMonth")?.asText().orEmpty()}/${c.bodyField("expirationYear")?.asText().orEmpty().takeLast(2)}"
            val id = Money.saveCard(c.user(), c.bodyField("last4Digits")?.asText().orEmpty(), cardType(c.bodyField("cardToken")?.asText().orEmpty()), exp)
            val guid = c.bodyField("shoppingCartGuid")?.asText().orEmpty()
            Store.carts[guid]?.takeIf { it.userId == c.user().id }?.cardId = id
            Reply.base(true, guid, data = id)
        }
        // Operation 98: starts the check, or (with the ids of an earlier one) goes on with it.
        s.post("v1/Payments/ThreeDSecure") { c ->
            val u = c.user()
            val number = c.body.str("CardNumber").orEmpty()
            val last = number.takeLast(4)
            val month = c.body.int("ExpMonth") ?: 0
            val year = (c.body.int("ExpYear") ?: 0).let { if (it < 100) 2000 + it else it }
            val check = c.body.str("_3DSTrxid")?.let { checks[it] }
                ?: Check("trx-" + Store.token(8), "gw-" + Store.token(8), c.body.str("_3DSRedirectUrl").orEmpty(), last).also { checks[it.trxId] = it }
            when {
                month !in 1..12 || YearMonth.of(year, month) < YearMonth.now() -> answer("N", check, "Card expired")
                u.cards.any { it.lastDigits == last && it.expiration == "%02d/%02d".format(month, year % 100) } -> answer("Y", check, "Authenticated")
                else -> answer("C", check, "Challenge", "${Backend.url}acs.example/issuer/ThreeDSecure/Challenge/${check.trxId}")
            }
        }
        // The issuer's page: what it shows, and the cardholder's confirmation, after which it loads the app's redirect URL.
        s.get("ThreeDSecure/Challenge/{trx}") { c ->
            val check = checks[c.path["trx"]] ?: throw Failure(404, "NOT_FOUND", "No 3-D Secure check ${c.path["trx"]}")
            Reply.ok(mapOf("Title" to "3-D Secure", "Message" to "Confirm adding the card ending ${check.lastDigits}"))
        }
        s.post("ThreeDSecure/Challenge/{trx}") { c ->
            val check = checks[c.path["trx"]] ?: throw Failure(404, "NOT_FOUND", "No 3-D Secure check ${c.path["trx"]}")
            check.confirmed = true
            Reply.ok(mapOf("Location" to "${check.redirectUrl}?3ds_trxid=${check.trxId}&sourceGatewayTransactionID=${check.transactionId}"))
        }
        // Operation 92: the outcome of the issuer's page.
        s.post("v1/Payments/ThreeDSecure/Confirm") { c ->
            val check = checks[c.body.str("_3DSTrxid")] ?: throw Failure(404, "NOT_FOUND", "No 3-D Secure check ${c.body.str("_3DSTrxid")}")
            if (check.confirmed) answer("Y", check, "Authenticated") else answer("N", check, "Not authenticated")
        }
    }
}
