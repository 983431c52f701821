package com.alvora.tbapp.features.billing

import backend.Money
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import org.joda.time.DateTime
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 50 on screen: the billing report page, opened from Home's account menu, lists the month's transactions of
 * all payment methods, with the money card's budget and the user's credit; the month picker opens another month's report;
 * the credit's button opens the credit page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "app.billing.report2"],
    qualifiers = "h1200dp", // a tall screen: the budget and every row of the list at once
)
class BillingScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun reportPageListsTheTransactionsByMonth() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        user.moneyCards.add(Store.MoneyCard("mc-report", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true; charge(7.5) })
        user.credit = 30.0
        Money.record(user, 42.5, 2, "card-1", "4242", 0, 101, "websiteorder")
        Money.record(user, 7.5, 1, "mc-report", "2222", 0, 101, "pickup")
        // A month earlier (this month in January, where the picker offers no earlier month).
        val earlier = DateTime().let { if (it.monthOfYear > 1) it.minusMonths(1) else it }
        Money.record(user, 13.5, 1, "mc-report", "2222", 0, 101, "pickup")
        Store.transactions.last().time = java.time.LocalDateTime.now().withMonth(earlier.monthOfYear).withDayOfMonth(1)
        val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_transaction_report)
        // Both payment methods' transactions, in the combined list shown first, under the money card's budget.
        Screen.awaitText(activity) { rows -> rows.takeIf { "42.5" in it && "7.5" in it } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_billing_report_all_payments) } }
        // The card's budget: the day's and the month's usage, the month's 500 less the 7.5 spent.
        Screen.awaitText(activity) { rows ->
            rows.takeIf { activity.getString(R.string.page_billing_report_daily_usage) in it && activity.getString(R.string.page_billing_report_monthly_usage) in it &&
                activity.getString(R.string.page_billing_report_balance_spent_template, "\u20AA7.5", "\u20AA500") in it &&
                activity.getString(R.string.page_billing_report_balance_left_template, "\u20AA492.5") in it }
        }
        // And the user's credit.
        val creditLeft = activity.getString(R.string.page_billing_report_balance_left_template, "\u20AA30")
        Screen.awaitText(activity) { rows -> rows.takeIf { activity.getString(R.string.page_billing_report_10bis_credit_section_title) in it && creditLeft in it } }

        // The period opens the month picker; the earlier month's report lists its own transaction.
        Screen.click(activity, text = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.matches(Regex("01/\\d\\d - \\d\\d/\\d\\d")) } })
        val picker = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        Screen.click(picker, text = earlier.toString("MMM"))
        Screen.click(picker, text = activity.getString(R.string.confirm))
        Screen.awaitText(activity) { rows -> rows.takeIf { "13.5" in it && (earlier.monthOfYear == DateTime().monthOfYear || "42.5" !in it) } }

        // Back to this month, whose credit section's button (the card converts to credit) opens the credit page.
        Screen.click(activity, text = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.matches(Regex("01/\\d\\d - \\d\\d/\\d\\d")) } })
        val again = TestBackend.await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView !== picker } }.window!!.decorView
        Screen.click(again, text = DateTime().toString("MMM"))
        Screen.click(again, text = activity.getString(R.string.confirm))
        Screen.awaitText(activity) { rows -> rows.takeIf { creditLeft in it && "42.5" in it } }
        Screen.click(activity, text = activity.getString(R.string.page_billing_report_10bis_credit_section_action_button_text))
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_billing_report_10bis_credit_section_button_text) } }
    }
}
