package com.alvora.tbapp.features.cards.creditcard.add

import android.content.DialogInterface
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.creditcard.viewmodel.CreditCardViewModel
import backend.Backend
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.library.views.CompactCreditCardInput
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutScreenTest
import com.google.android.gms.wallet.PaymentsClient
import org.koin.core.context.GlobalContext
import payments.repository.PaymentsRepository
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 32 and 33 on screen: at checkout the saved payment methods page offers Google Pay (the device's wallet can pay)
 * and leads to adding a card; the card's issuer asks for 3-D Secure, the user goes on to its page and confirms, the card
 * is saved, and back at checkout it pays the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "io.card.payment",
        "com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment"], // a sandbox of its own (Compose recomposes only in a sandbox's first test); not the package, whose models Jackson must read uninstrumented
)
class AddCreditCardScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @After fun walletNotReady() = PaymentsClient.setReadyToPayForTests(false)

    /** The issuer's page as the web view would run it: the cardholder confirms, and the page loads where it then goes. */
    private fun confirmOnIssuerPage(url: String): String {
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        val confirm = URL(url).openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        return Backend.json.readTree(confirm.inputStream).get("Location").asText()
    }

    @Test
    fun aNewCardIsSavedAfterThreeDSecure() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        user.features.add(UserEnabledFeatures.ADD_CARD_3DS.value)
        user.features.add(UserEnabledFeatures.IS_GOOGLE_PAY_AVAILABLE.value)
        PaymentsClient.setReadyToPayForTests(true)
        val (activity, host) = CheckoutScreenTest.openCheckout(user)

        // Once checkout has loaded (its bill shows the total, 60 + 12), "add a payment method": the saved methods page,
        // with Google Pay; the user taps "add a credit card".
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == "₪72" } }
        Screen.click(activity, text = activity.getString(R.string.page_checkout_add_new_payment_method_action))
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.pay_with_google_pay) } }
        Screen.click(activity, text = activity.getString(R.string.page_existing_payments_add_credit_card))
        val page: android.view.View = await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.filterIsInstance<AddCreditCardFragment>().firstOrNull()?.view }

        // The user types the card and taps add.
        val input = page.findViewById<CompactCreditCardInput>(R.id.add_credit_card_fragment_card_input)!!
        input.cardNumberInput.setText("4580123412341234")
        input.cardExpirationDateInput.setText("1230")
        input.cardCvvNumberInput.setText("123")
        page.findViewById<android.view.View>(R.id.add_credit_card_fragment_add_card_button)!!.performClick()

        // The 3-D Secure notice; "continue" opens the issuer's page in the screen's web view.
        val model = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<CreditCardViewModel>().first()
        val dialog: AlertDialog = await(Duration.ofMillis(200)) {
            check(user.cards.isEmpty()) { "saved without 3-D Secure; last step: ${model.resultEvent.value}" }
            ShadowDialog.getLatestDialog()?.let { it as AlertDialog }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val web = page.findViewById<WebView>(R.id.add_credit_card_fragment_web_view)!!
        val issuerPage: String = runCatching { await(Duration.ofMillis(500)) { shadowOf(web).lastLoadedUrl?.takeIf { it.isNotEmpty() } } }.getOrElse {
            error("no issuer page: dialog showing=${dialog.isShowing}, web visible=${web.visibility}, last=${shadowOf(web).lastLoadedUrl}, step=${model.resultEvent.value}")
        }

        // The cardholder confirms there; the page then loads the app's site with the check's ids, which the screen takes.
        val next = Uri.parse(confirmOnIssuerPage(issuerPage))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = next
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // Saved: the user's cards hold it, the screen goes back, and back at checkout the new card pays the order (60 + 12).
        assertEquals("1234", await(Duration.ofMillis(200)) { user.cards.firstOrNull() }.lastDigits)
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.none { it is AddCreditCardFragment }.takeIf { it } }
        activity.onBackPressedDispatcher.onBackPressed()
        val card = user.cards.single().id
        await(Duration.ofMillis(200)) { GlobalContext.get().get<PaymentsRepository>().payments.firstOrNull { it.cardId == card && it.sum == 72.0 } }
        // Its type is the one its number tells (a 4... number: visa).
        Screen.awaitText(activity) { rows -> rows.firstOrNull { "visa •••• 1234" in it } }
    }

    /** Job 32 from the account menu: the saved cards page lists the user's card, and its remove button, confirmed, removes it. */
    @Test
    @Config(instrumentedPackages = ["com.alvora.tbapp.features.cards.creditcard.CreditCardFragment"]) // a sandbox of its own, for Compose
    fun aSavedCardIsListedFromTheAccountMenuAndRemoved() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user().also { TestBackend.address(it) }
        val cardId = TestBackend.saveCard(user, "4242")
        TestBackend.signIn(user)
        Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        GlobalContext.get().get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(TestBackend.guestAddress())
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()

        // Account tab, "Credit cards": the saved cards page lists the user's card.
        Screen.click(home, text = home.getString(R.string.bottom_navigation_my_account))
        Screen.click(home, text = home.getString(R.string.page_account_credit_cards))
        val cards = Robolectric.buildActivity(NewGraphedActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val row = Screen.awaitText(cards) { texts -> texts.firstOrNull { it.endsWith("•••• 4242") } }

        // The row's remove icon (on the label's line), then confirm: the row goes, and the card with it.
        val line = Screen.nodes(cards, merged = true).first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == row }.boundsInRoot
        Screen.nodes(cards, merged = true).first { SemanticsActions.OnClick in it.config && it.boundsInRoot.center.y in line.top..line.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val dialog = await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog() }
        Screen.click(dialog.window!!.decorView, text = cards.getString(R.string.confirm))
        Screen.awaitText(cards) { texts -> (row !in texts && user.cards.none { it.id == cardId }).takeIf { it } }
    }
}
