/*
 * Builds the JSON fragments a Google Pay request needs and turns a returned PaymentData into a
 * GooglePayModel. The payments client points at the test wallet environment in debug builds and at
 * production otherwise. The tokenization method is the card method with a
 * tokenizationSpecification added. parsePaymentData reads the token and card info back out of the
 * response JSON.
 */
package googlepay

import android.content.Context
import android.util.Base64
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.alvora.tbapp.BuildConfig
import com.alvora.tbapp.features.payments.models.GooglePayModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * A helper for processing Google Pay transactions.
 */
class GooglePayHelper(private val context: Context) {
    @Suppress("DEPRECATION")
    val paymentsClient by lazy {
        Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder()
                .setEnvironment(
                    if (BuildConfig.DEBUG) {
                        WalletConstants.ENVIRONMENT_TEST
                    } else {
                        WalletConstants.ENVIRONMENT_PRODUCTION
                    },
                )
                .build(),
        )
    }

    companion object {
        val allowedCardNetworks = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")
        val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

        /**
         * Creates a card payment method JSON configuration.
         */
        fun buildCardPaymentMethod(): JSONObject {
            // Produces {type: CARD, parameters: {allowedAuthMethods, allowedCardNetworks}} from
            // the companion lists, and each call returns a new object.
            return JSONObject().apply {
                put("type", "CARD")
                put(
                    "parameters",
                    JSONObject().apply {
                        put("allowedAuthMethods", JSONArray(allowedAuthMethods))
                        put("allowedCardNetworks", JSONArray(allowedCardNetworks))
                    },
                )
            }
        }

        /**
         * Creates a tokenized card payment method JSON configuration.
         */
        fun buildTokenizationPaymentMethod(): JSONObject {
            val cardPaymentMethod = buildCardPaymentMethod()
            // Changing the object with apply affects only this call, since buildCardPaymentMethod
            // returns a fresh object each time.
            return cardPaymentMethod.apply {
                put(
                    "tokenizationSpecification",
                    JSONObject().apply {
                        put("type", "PAYMENT_GATEWAY")
                        put(
                            "parameters",
                            JSONObject(
                                mapOf(
                                    "gateway" to "telerompay",
                                    "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID",
                                ),
                            ),
                        )
                    },
                )
            }
        }

        fun parsePaymentData(googlePayReaponse: PaymentData): GooglePayModel {
            val jsonResponse = googlePayReaponse.toJson()
            val model = JSONObject(jsonResponse)
            // getJSONObject and getString throw JSONException when a key is absent, so
            // paymentMethodData, tokenizationData and token are required, while the info fields
            // below fall back to empty strings.
            val paymentMethodData = model.getJSONObject("paymentMethodData")

            val token = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")

            // Encode the token in Base64
            val encodedToken = Base64.encodeToString(token.toByteArray(), Base64.DEFAULT)

            val paymentMethodDetails = paymentMethodData.getJSONObject("info")
            val cardNetwork = paymentMethodDetails.optString("cardNetwork", "")
            val cardDetails = paymentMethodDetails.optString("cardDetails", "")
                .takeIf { it.isNotEmpty() }
            val cardFundingSource = paymentMethodDetails.optString("cardFundingSource", "")
            // An empty network is dropped before joining: VISA with 1234 gives "VISA 1234", an
            // empty network with 1234 gives "1234", and both empty give an empty string.
            val name =
                listOf(cardNetwork.takeIf { it.isNotEmpty() }, cardDetails).filterNotNull().joinToString(separator = " ")

            // The model's cardDetails holds the joined name, not the raw info field, and
            // methodType holds the funding source.
            return GooglePayModel(
                token = encodedToken,
                cardNetwork = cardNetwork,
                cardDetails = name,
                methodType = cardFundingSource,
            )
        }
    }
}
