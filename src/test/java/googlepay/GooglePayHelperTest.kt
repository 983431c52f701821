package googlepay

import android.content.Intent
import android.util.Base64
import com.google.android.gms.wallet.PaymentData
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 33 (pay with Google Pay): the wallet's result becomes the payment the order is paid with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GooglePayHelperTest {

    private fun walletResult(info: JSONObject?, token: String? = "tok-123"): PaymentData {
        val method = JSONObject().put("type", "CARD")
        if (token != null) method.put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token))
        if (info != null) method.put("info", info)
        val data = Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA,
            JSONObject().put("apiVersion", 2).put("paymentMethodData", method).toString())
        return PaymentData.getFromIntent(data)!!
    }

    @Test
    fun paymentDataBecomesTheEncodedTokenAndTheCardName() {
        val info = JSONObject().put("cardNetwork", "VISA").put("cardDetails", "1234").put("cardFundingSource", "CREDIT")

        val model = GooglePayHelper.parsePaymentData(walletResult(info))

        assertEquals("tok-123", String(Base64.decode(model.token, Base64.DEFAULT)))
        assertEquals("VISA", model.cardNetwork)
        assertEquals("VISA 1234", model.cardDetails)
        assertEquals("CREDIT", model.methodType)
    }

    @Test
    fun missingCardDetailsLeaveOnlyTheNetworkAndMissingInfoFails() {
        val model = GooglePayHelper.parsePaymentData(walletResult(JSONObject().put("cardNetwork", "AMEX")))
        assertEquals("AMEX", model.cardDetails)
        assertEquals("", model.methodType)

        val failures = listOf(walletResult(null), walletResult(JSONObject(), token = null)).count {
            runCatching { GooglePayHelper.parsePaymentData(it) }.exceptionOrNull() is JSONException
        }
        assertEquals(2, failures)
    }
}
