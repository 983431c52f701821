/*
 * Covers Google Pay at two levels. One test runs the real checkout screen in the full app against
 * the test backend and expects the order to be refused. The others build wallet PaymentData from
 * JSON, pass it to GooglePayHelper.parsePaymentData and check the model it returns. walletResult
 * builds that PaymentData the way the wallet returns it in an Intent. Its token and card info are
 * optional, so the failure cases can leave them out.
 */
package googlepay

import android.content.Intent
import android.util.Base64
import com.google.android.gms.wallet.PaymentData
import org.json.JSONException
import org.json.JSONObject
import android.widget.TextView
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.application.AlvoRaApplication
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutScreenTest
import com.google.android.gms.wallet.PaymentsClient
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 33 (pay with Google Pay): the wallet's result becomes the payment the order is paid with; a refused order shows why. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GooglePayHelperTest {

    /**
     * Builds a CARD paymentMethodData; a null info or token leaves that key out, so
     * walletResult(null) has a token but no info.
     */
    private fun walletResult(info: JSONObject?, token: String? = "tok-123"): PaymentData {
        val method = JSONObject().put("type", "CARD")
        if (token != null) method.put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token))
        if (info != null) method.put("info", info)
        val data = Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA,
            JSONObject().put("apiVersion", 2).put("paymentMethodData", method).toString())
        // getFromIntent reads the JSON stored under EXTRA_PAYMENT_DATA; the !! makes the test fail
        // at once if nothing came back.
        return PaymentData.getFromIntent(data)!!
    }

    /** From Home to checkout with Google Pay chosen (the wallet can pay): the backend refuses the order (no wallet token), its message shows and Send is offered again. */
    @Test
    @Config(application = AlvoRaApplication::class, shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
        instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "googlepay"]) // a sandbox of its own, for Compose
    fun aRefusedGooglePayOrderShowsTheBackendsError() {
        ShadowChoreographer.setPaused(true)
        TestBackend.start()
        val user = TestBackend.user()
        // Turns on the Google Pay option for this user on the backend, which is one of the two
        // conditions for checkout to offer it.
        user.features.add(UserEnabledFeatures.IS_GOOGLE_PAY_AVAILABLE.value)
        PaymentsClient.setReadyToPayForTests(true)
        try {
            val (activity, _) = CheckoutScreenTest.openCheckout(user)
            // Once checkout has loaded (its bill: 60 + 12), "add a payment method" offers Google Pay; the user takes it.
            Screen.awaitText(activity) { texts -> texts.firstOrNull { it == "₪72" } }
            Screen.click(activity, text = activity.getString(R.string.page_checkout_add_new_payment_method_action))
            Screen.click(activity, text = activity.getString(R.string.pay_with_google_pay))
            Screen.click(activity, text = activity.getString(R.string.page_existing_payments_append_payments))
            Screen.click(activity, text = activity.getString(R.string.page_checkout_send_order_button))
            // The snackbar must show the backend's refusal text; await waits until it appears.
            TestBackend.await(Duration.ofMillis(200)) { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.takeIf { it == "Google Pay sent no token" } }
            // Send is offered again (enabled, not in progress).
            CheckoutScreenTest.sendButton(activity)
            // The backend stored no order for this user, because it refused the order.
            assertTrue(Store.orders.values.none { it.userId == user.id })
        } finally {
            // Switching readiness off in finally undoes the test hook even when an assertion above
            // fails.
            PaymentsClient.setReadyToPayForTests(false)
        }
    }

    @Test
    fun paymentDataBecomesTheEncodedTokenAndTheCardName() {
        val info = JSONObject().put("cardNetwork", "VISA").put("cardDetails", "1234").put("cardFundingSource", "CREDIT")

        val model = GooglePayHelper.parsePaymentData(walletResult(info))

        // The model's token is the wallet token in Base64, so decoding it gives back tok-123.
        assertEquals("tok-123", String(Base64.decode(model.token, Base64.DEFAULT)))
        assertEquals("VISA", model.cardNetwork)
        // cardDetails joins the network and the card details with a space.
        assertEquals("VISA 1234", model.cardDetails)
        assertEquals("CREDIT", model.methodType)
    }

    @Test
    fun missingCardDetailsLeaveOnlyTheNetworkAndMissingInfoFails() {
        val model = GooglePayHelper.parsePaymentData(walletResult(JSONObject().put("cardNetwork", "AMEX")))
        // With no cardDetails, the model's cardDetails falls back to the network alone, and a
        // missing cardFundingSource leaves methodType empty.
        assertEquals("AMEX", model.cardDetails)
        assertEquals("", model.methodType)

        // count includes only JSONException failures. If either input parses, or fails with
        // another exception, the total drops below 2. The first input has no info object; the
        // second has empty info and no tokenization data.
        val failures = listOf(walletResult(null), walletResult(JSONObject(), token = null)).count {
            runCatching { GooglePayHelper.parsePaymentData(it) }.exceptionOrNull() is JSONException
        }
        assertEquals(2, failures)
    }
}
