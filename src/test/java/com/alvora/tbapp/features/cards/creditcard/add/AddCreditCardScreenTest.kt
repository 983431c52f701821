package com.alvora.tbapp.features.cards.creditcard.add

import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.creditcard.viewmodel.CreditCardViewModel
import backend.Backend
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.library.views.CompactCreditCardInput
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Job 32 on screen: the user adds a card from their saved cards; the card's issuer asks for 3-D Secure, the user goes on to its page and confirms, and the card is saved. */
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
        TestBackend.signIn(user)

        // The saved cards page, opened as the account menu opens it; the user taps "add a credit card".
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.credit_cards_nav_graph)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        Screen.click(activity, text = activity.getString(R.string.add_a_credit_card))
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_new_graphed_container) as NavHostFragment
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

        // Saved: the user's cards hold it, and the screen goes back to the saved cards.
        assertEquals("1234", await(Duration.ofMillis(200)) { user.cards.firstOrNull() }.lastDigits)
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.none { it is AddCreditCardFragment }.takeIf { it } }
    }
}
