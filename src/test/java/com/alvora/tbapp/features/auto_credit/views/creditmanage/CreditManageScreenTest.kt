package com.alvora.tbapp.features.auto_credit.views.creditmanage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Jobs 51/52 on screen: the credit page, opened from Home's account menu, shows the first money card; its load
 * button opens the transfer flow (amount, approval, result), which loads credit; the next card, picked on the page,
 * opens the flow at its amount again; the card's auto-credit switch turns auto-credit on and off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.auto_credit.views.creditmanage", "app.jalbelio"],
)
class CreditManageScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun transfersFromTwoCardsAndSwitchesAutoCredit() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        val lunch = Store.MoneyCard("mc-lunch", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true }.also { user.moneyCards.add(it) }
        Store.MoneyCard("mc-gift", "4580000055556666", "77", "Gift", 300.0).apply { activated = true }.also { user.moneyCards.add(it) }
        user.credit = 5.0 // a credit user: the account menu offers the credit page
        val home = SignedInHome.start(user)
        val activity = SignedInHome.openAccountPage(home, R.string.page_account_10bis_credit)
        val load = activity.getString(R.string.page_billing_report_10bis_credit_section_button_text)
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "₪500.00" } }

        // The switch turns auto-credit on, and off again.
        fun switch() = Screen.nodes(activity).first { SemanticsProperties.ToggleableState in it.config }
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        await { lunch.autoCredit.takeIf { it } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "₪500.00" } }
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        await { (!lunch.autoCredit).takeIf { it } }

        transfer(activity, load, "40")
        assertEquals(45.0, user.credit, 0.001)

        // Back on the credit page (with the new credit), the second card; its flow starts at the amount, not the last result.
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "₪45.00" } }
        Screen.click(activity, text = activity.getString(R.string.page_money_cards_title) + " 2222")
        Screen.click(activity, text = activity.getString(R.string.page_money_cards_title) + " 6666")
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "₪300.00" } }
        transfer(activity, load, "25")
        assertEquals(70.0, user.credit, 0.001)
    }

    private fun transfer(activity: android.app.Activity, load: String, amount: String) {
        Screen.click(activity, text = load)
        Screen.awaitText(activity) { rows -> rows.firstOrNull { activity.getString(R.string.page_enter_balance_to_credit_title) in it } }
        val field = Screen.nodes(activity).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        Screen.click(activity, text = activity.getString(R.string.page_enter_balance_to_credit_button_text))
        Screen.click(activity, text = activity.getString(R.string.page_transfer_balance_to_credit_main_cta))
        Screen.awaitText(activity) { rows -> rows.firstOrNull { activity.getString(R.string.page_transfer_balance_to_credit_success_text, amount) in it } }
        Screen.click(activity, text = activity.getString(R.string.page_transfer_balance_to_credit_done_button_text))
    }
}
